// Stand-in for the ad SDK's debug log.
package ads.support;

import android.util.Log;

public class AdLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
