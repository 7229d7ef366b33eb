// Stand-in for the ad SDK's signal requester; holds the response cache.
package app.di;

public class SignalCollector {
    public final ResponseCache cache;

    public SignalCollector(ResponseCache cache) {
        this.cache = cache;
    }
}
