// Stand-in for the ad SDK's executors; EXECUTOR runs a task on the calling thread.
package app.di;

import java.util.concurrent.Executor;

public class ThreadPools {
    public static final Executor EXECUTOR = Runnable::run;
}
