// Stand-in for the ad SDK's empty ad loader: a load request gets no ad, which it reports to its
// listener.
package g3;

import com.google.android.gms.ads.AdRequest;

public class d3_2 {
    public final e3_2 listener;

    public d3_2(e3_2 listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        listener.a();
    }
}
