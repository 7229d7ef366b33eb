// Stand-in for the ad SDK's native ad loader builder. No ad is served here, so the listener is
// never called and every loader built is the empty loader.
package g3;

import android.os.RemoteException;

import app.di.dx;

public class g0_2 {
    public void f1(dx listener) throws RemoteException {
    }

    public d3_2 b() throws RemoteException {
        return new d3_2(new e3_2());
    }
}
