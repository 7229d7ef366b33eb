package f4;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void asInterfaceGivesLocalStubOrProxy() {
        ObjectWrapper.ObjectWrapperStub stub = new ObjectWrapper.ObjectWrapperStub() { };
        assertSame(stub, ObjectWrapper.ObjectWrapperStub.asInterface(stub));
        Binder foreign = new Binder();
        ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(foreign);
        assertTrue(wrapper instanceof ObjectWrapperProxy);
        assertSame(foreign, wrapper.asBinder());
    }
}
