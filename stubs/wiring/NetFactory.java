// Stand-in for the ad SDK's network factory; as the form binding (5) it gives the merged FormSet.
package wiring;

import app.di.FactoryBase;
import app.di.FormSet;

public final class NetFactory extends FactoryBase {
    public NetFactory(Object... in) {
        super(in);
    }

    @Override
    public Object get() {
        return kind == 5 ? new FormSet(set(0)) : super.get();
    }
}
