package f4;

import android.os.IBinder;

import binder.BaseProxy;

/**
 * Remote side of ObjectWrapper; its descriptor must equal the one used in ObjectWrapperStub.
 */
public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
	public ObjectWrapperProxy(IBinder binder) {
		super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
