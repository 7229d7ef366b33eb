/*
 * Holds a remote IBinder and runs synchronous transactions on it for subclasses such as
 * AdvertisingIdServiceProxy.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    public final IBinder binder;

    public BinderProxyBase(IBinder iBinder) {
        this.binder = iBinder;
    }

    /**
     * Consumes the request parcel on every path and returns the reply, which the caller must
     * recycle; readException rethrows an error reported by the remote side before any reply data
     * is read.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
