// Stand-in for the ad SDK's listener-set binding: the merged timer (5) or load (4) listeners.
package binding;

import app.di.FactoryBase;
import app.di.LoadListeners;
import app.di.TimerListeners;

public final class SetBinding extends FactoryBase {
    public SetBinding(Object... in) {
        super(in);
    }

    @Override
    public Object get() {
        return kind == 5 ? new TimerListeners(set(0)) : new LoadListeners(set(0));
    }
}
