// Stand-in for the ad SDK's Play services availability check; this host has no Play services,
// so it answers 1 (service missing).
package ads.support;

import android.content.Context;

public class ServiceAvailability {
    public int getAvailabilityCode(Context context) {
        return 1;
    }
}
