// Stand-in for the ad SDK's settable future of an ad response stream.
package app.di;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ResponseFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }
}
