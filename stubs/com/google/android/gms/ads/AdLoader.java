// Stand-in for the ad SDK's AdLoader: hands a request to the loader it wraps.
package com.google.android.gms.ads;

import android.content.Context;

import ads.client.NativeAdLoader;

public class AdLoader {
    public final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
