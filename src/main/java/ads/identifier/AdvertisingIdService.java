/*
 * Binder interface returning an advertising id string and two boolean tracking flags; every call
 * may throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean isOptedOut() throws RemoteException;
}
