/*
 * Checks AdvertisingIdServiceProxy against a local Binder whose onTransact answers by transaction
 * code. Code 1 writes a string id, code 2 writes back the int it was sent, and any other code
 * writes 0.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    @Test
    public void readsIdAndFlagsFromBinder() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote this interface token first, so
                // every call also checks the token.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id");
                } else {
                    // code 2 echoes its argument (1), code 6 answers not opted out
                    reply.writeInt(code == 2 ? data.readInt() : 0);
                }
                return true;
            }
        };
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        // Getting "ad-id" shows getId sends code 1.
        assertEquals("ad-id", proxy.getId());
        // True here means the proxy sent 1 with code 2 and read the echoed 1 back as true.
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.isOptedOut());
    }
}
