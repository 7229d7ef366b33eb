// Stand-in for the ad SDK's native ad loader builder. No ad is served here, so the listener is
// never called and every loader built is the empty loader.
package ads.client;

import android.os.RemoteException;

public class NativeAdLoaderBuilder {
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(new NoAdListener());
    }
}
