// Stand-in for the ad SDK's TimerListeners: holds the set its SetProvider merged.
package app.di;

import java.util.Set;

public final class TimerListeners extends ItemSet {
    public TimerListeners(Set items) {
        super(items);
    }
}
