// Stand-in for the ad SDK's host binding that ServiceGraph hands to the manager factory.
package binding;

import app.di.FactoryBase;

public final class HostBinding extends FactoryBase {
    public HostBinding(Object... in) {
        super(in);
    }
}
