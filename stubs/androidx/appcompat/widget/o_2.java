// Stand-in for the helpers the ad SDK's DI graphs call on o_2: C presizes a list, i is a provider
// the prefs factory takes.
package androidx.appcompat.widget;

import app.di.InstanceProvider;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public static final InstanceProvider i = Object::new;

    public static List C(int size) {
        return new ArrayList(size);
    }
}
