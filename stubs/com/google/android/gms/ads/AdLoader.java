// Stand-in for the ad SDK's AdLoader: hands a request to the loader it wraps.
package com.google.android.gms.ads;

import android.content.Context;

import g3.d3_2;

public class AdLoader {
    public final d3_2 loader;

    public AdLoader(Context context, d3_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.a(request);
    }
}
