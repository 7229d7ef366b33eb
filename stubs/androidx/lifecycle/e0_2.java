// Stand-in for the ad SDK's static providers on e0_2: i the clock, j a plain scheduler object.
package androidx.lifecycle;

import app.di.InstanceProvider;
import app.di.TimeSource;

public final class e0_2 {
    public static final InstanceProvider i = TimeSource::new;
    public static final InstanceProvider j = Object::new;
}
