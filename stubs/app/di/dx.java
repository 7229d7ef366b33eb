// Stand-in for the ad SDK's wrapper around the app's native ad listener.
package app.di;

public class dx {
    public final Listener listener;

    public dx(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdLoaded(Object ad);
    }
}
