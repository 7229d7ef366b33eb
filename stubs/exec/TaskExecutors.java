// Stand-in for the ad SDK's task executors; DEFAULT runs a task on the calling thread.
package exec;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
