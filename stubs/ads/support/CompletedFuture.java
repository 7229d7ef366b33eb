// Stand-in for the ad SDK's completed future that also serves as a provider: get() gives its value.
package ads.support;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CompletedFuture<V> implements Future<V> {
    public final V value;

    public CompletedFuture(V value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
