// Stand-in for the ad SDK's listener-set helpers: setOf gives a set of one registration.
package listeners;

import app.di.ListenerRegistration;

import java.util.Collections;
import java.util.Set;

public final class ListenerSets {
    public static final Object SYNC_DEFAULTS = new Object();

    public static Set setOf(Object listener, Object executor) {
        return Collections.singleton(new ListenerRegistration(listener, executor));
    }
}
