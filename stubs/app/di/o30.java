// Stand-in for the ad SDK's logger: h warns, e logs an error.
package app.di;

import android.util.Log;

public class o30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
