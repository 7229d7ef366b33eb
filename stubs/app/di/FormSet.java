// Stand-in for the ad SDK's FormSet: holds the set its SetProvider merged.
package app.di;

import java.util.Set;

public final class FormSet extends ItemSet {
    public FormSet(Set items) {
        super(items);
    }
}
