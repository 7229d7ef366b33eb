// Stand-in for the ad SDK's native ad loader factory: makes a loader builder for an ad unit.
package g3;

import android.content.Context;

import app.di.hu;

public class j_2 {
    public j_2(n_2 client, Context context, String adUnitId, hu adapterCreator) {
    }

    public Object d(Context context, boolean useDefaultTimeout) {
        return new g0_2();
    }
}
