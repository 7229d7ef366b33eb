// Stand-in for the base of the ad SDK's generated factories: each keeps the inputs its graph hands
// in (a trailing int says which binding it serves) and gives a new plain object, unless a subclass
// builds from those inputs the type its reader casts to.
package app.di;

import java.util.Collections;
import java.util.Set;

public abstract class FactoryBase implements InstanceProvider {
    protected final Object[] in;
    protected final int kind;

    protected FactoryBase(Object... in) {
        this.in = in;
        kind = in[in.length - 1] instanceof Integer last ? last : -1;
    }

    @Override
    public Object get() {
        return new Object();
    }

    /** The value of the provider at index i of the inputs. */
    protected Object at(int i) {
        return ((InstanceProvider) in[i]).get();
    }

    protected Set set(int i) {
        return (Set) at(i);
    }

    /** A set of one registration: the listener input's value on the executor input. */
    Set one(int listener, int executor) {
        return Collections.singleton(new ListenerRegistration(at(listener), in[executor]));
    }
}
