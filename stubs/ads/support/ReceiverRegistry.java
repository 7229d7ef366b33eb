// Stand-in for the ad SDK's broadcast receiver registry: maps each BroadcastReceiver to its
// IntentFilter (raw, as IntentDispatchReceiver reads it).
package ads.support;

import java.util.HashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map receivers = new HashMap();
}
