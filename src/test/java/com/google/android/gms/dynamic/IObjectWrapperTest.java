/*
 * Checks IObjectWrapper.Stub.asInterface: given a stub it returns that same stub, and given a
 * plain Binder it returns an ObjectWrapperProxy whose asBinder gives back that Binder.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IObjectWrapperTest {
    @Test
    public void asInterfaceGivesLocalStubOrProxy() {
        IObjectWrapper.Stub stub = new IObjectWrapper.Stub() { };
        assertSame(stub, IObjectWrapper.Stub.asInterface(stub));
        // A bare Binder has no local interface attached, so asInterface has to build a proxy
        // around it.
        Binder foreign = new Binder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(foreign);
        assertTrue(wrapper instanceof ObjectWrapperProxy);
        assertSame(foreign, wrapper.asBinder());
    }
}
