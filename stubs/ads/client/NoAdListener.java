// Stand-in for the ad SDK's listener of the empty ad loader: logs that no ad was served.
package ads.client;

import android.util.Log;

public class NoAdListener {
    public void onNoAd() {
        Log.i("Ads", "No ad loaded: the ad stand-in serves none.");
    }
}
