package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

/**
 * Binder interface matched by its descriptor string; the stub and the proxy must pass the same
 * string, or queryLocalInterface never finds a local object.
 */
public interface IObjectWrapper extends IInterface {
	abstract class Stub extends BaseStub implements IObjectWrapper {
		/**
		 * Returns null for a null binder.
		 */
		public static IObjectWrapper asInterface(IBinder obj) {
			if (obj == null) return null;

			// an interface living in this process is used directly, a remote one gets a proxy
			final IInterface _unknownInterface =
					obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

			if (_unknownInterface instanceof IObjectWrapper)
				return (IObjectWrapper)_unknownInterface;
			else
				return new ObjectWrapperProxy(obj);
		}

		public Stub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}
	}
}
