/*
 * Client side of AdvertisingIdService: each method writes the interface token into a fresh Parcel,
 * hands it to BinderProxyBase.transact with its own transaction code, reads one value from the
 * reply and recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdService {
    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Only this call sends a value after the token, so its request layout differs from the
        // other two calls.
        obtain.writeInt(1);
        Parcel transact = transact(obtain, 2);
        // The reply int maps to a boolean, where any nonzero value is true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isOptedOut() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 6);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }
}
