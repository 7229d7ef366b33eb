/*
 * Single BroadcastReceiver that fans each intent out to every receiver in ReceiverRegistry whose
 * IntentFilter lists the intent's action.
 */
package ads.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class IntentDispatchReceiver extends BroadcastReceiver {
    public final ReceiverRegistry registry;

    public IntentDispatchReceiver(ReceiverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReceiverRegistry receiverRegistry = this.registry;
        // Holding the registry's monitor keeps other threads that synchronize on it from changing
        // the map while matching and dispatching run.
        synchronized (receiverRegistry) {
            // Matches are copied first, so the callbacks run only after the map iteration has
            // ended.
            ArrayList<BroadcastReceiver> arrayList = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) receiverRegistry.receivers.entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    arrayList.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList.get(i).onReceive(context, intent);
            }
        }
    }
}
