// Stand-in for the ad SDK's cache module; EXECUTOR_FACTORY is the executor its listeners run on.
package store;

import java.util.concurrent.Executor;

public final class CacheModule {
    public static final Executor EXECUTOR_FACTORY = Runnable::run;
}
