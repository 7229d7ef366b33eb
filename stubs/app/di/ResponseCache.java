// Stand-in for the ad SDK's response cache: the first request starts the initializer, which
// completes the future with the response stream.
package app.di;

public class ResponseCache {
    public final Object lock = new Object();
    public boolean started;
    public AdRequestInfo response;
    public final Thread initializer;
    public final ResponseFuture future;

    public ResponseCache(Thread initializer, ResponseFuture future) {
        this.initializer = initializer;
        this.future = future;
    }
}
