// Stand-in for the ad SDK's static bindings; STATE provides a new state object.
package base;

import app.di.InstanceProvider;

public final class StaticBindings {
    public static final InstanceProvider STATE = Object::new;
}
