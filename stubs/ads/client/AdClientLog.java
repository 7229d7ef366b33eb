// Stand-in for the ad SDK's logger: warn logs a warning, error an error.
package ads.client;

import android.util.Log;

public class AdClientLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
