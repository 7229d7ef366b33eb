// Stand-in for the provider the ad SDK's DI graph hands the prefs factory as o_2.i.
package androidx.appcompat.widget;

import app.di.InstanceProvider;

public final class o_2 {
    public static final InstanceProvider i = Object::new;
}
