// Stand-in for the ad SDK's empty ad loader: a load request gets no ad, which it reports to its
// listener.
package ads.client;

import com.google.android.gms.ads.AdRequest;

public class NativeAdLoader {
    public final NoAdListener listener;

    public NativeAdLoader(NoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        listener.onNoAd();
    }
}
