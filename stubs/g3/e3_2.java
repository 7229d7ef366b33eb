// Stand-in for the ad SDK's listener of the empty ad loader: logs that no ad was served.
package g3;

import android.util.Log;

public class e3_2 {
    public void a() {
        Log.i("Ads", "No ad loaded: the ad stand-in serves none.");
    }
}
