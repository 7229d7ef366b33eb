package com.google.android.gms.dynamic;

import android.os.IBinder;

import binder.BaseProxy;

/**
 * Remote side of IObjectWrapper; its descriptor must equal the one used in IObjectWrapper.Stub.
 */
public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
	public ObjectWrapperProxy(IBinder binder) {
		super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
