// Stand-in for the ad SDK's AdLoader: hands a request to the loader it wraps.
package z2;

import android.content.Context;

import g3.d3_2;

public class d_2 {
    public final d3_2 loader;

    public d_2(Context context, d3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.a(request);
    }
}
