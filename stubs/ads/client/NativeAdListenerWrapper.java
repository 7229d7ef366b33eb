// Stand-in for the ad SDK's wrapper around the app's native ad listener.
package ads.client;

public class NativeAdListenerWrapper {
    public final Listener listener;

    public NativeAdListenerWrapper(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdLoaded(Object ad);
    }
}
