// Stand-in for the ad SDK's native ad loader factory: makes a loader builder for an ad unit.
package ads.client;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(AdClient client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public NativeAdLoaderBuilder create(Context context, boolean useDefaultTimeout) {
        return new NativeAdLoaderBuilder();
    }
}
