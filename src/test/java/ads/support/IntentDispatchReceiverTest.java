/*
 * Registers two recording receivers in a ReceiverRegistry, each with a filter for one action. It
 * then sends an ACTION_A intent through IntentDispatchReceiver and expects only the matching
 * receiver to have run.
 */
package ads.support;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntentDispatchReceiverTest {
    /**
     * Each receiver appends its name to calls when it receives, so the list shows which receivers
     * were reached and how often.
     */
    private static BroadcastReceiver recorder(List<String> calls, String name) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                calls.add(name);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reachesOnlyMatchingReceivers() {
        List<String> calls = new ArrayList<>();
        ReceiverRegistry registry = new ReceiverRegistry();
        registry.receivers.put(recorder(calls, "a"), new IntentFilter("ACTION_A"));
        registry.receivers.put(recorder(calls, "b"), new IntentFilter("ACTION_B"));
        new IntentDispatchReceiver(registry).onReceive(RuntimeEnvironment.getApplication(), new Intent("ACTION_A"));
        // A list holding exactly "a" shows that a ran once and b never ran.
        assertEquals(Arrays.asList("a"), calls);
    }
}
