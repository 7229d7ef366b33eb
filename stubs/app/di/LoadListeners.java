// Stand-in for the ad SDK's LoadListeners: holds the set its SetProvider merged.
package app.di;

import java.util.Set;

public final class LoadListeners extends ItemSet {
    public LoadListeners(Set items) {
        super(items);
    }
}
