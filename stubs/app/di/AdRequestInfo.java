// Stand-in for the ad SDK's ad request parcel: the request's parts, as given.
package app.di;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public class AdRequestInfo {
    public final Bundle metaData;
    public final Bundle signals;
    public final ApplicationInfo appInfo;
    public final String packageName;
    public final List<String> assets;
    public final PackageInfo packageInfo;
    public final String userAgent;
    public final String requestId;
    public final Object extra1;
    public final Object extra2;
    public final boolean sendLocation;
    public final boolean ready;

    public AdRequestInfo(Bundle metaData, Bundle signals, ApplicationInfo appInfo, String packageName, List<String> assets,
            PackageInfo packageInfo, String userAgent, String requestId, Object extra1, Object extra2, boolean sendLocation,
            boolean ready) {
        this.metaData = metaData;
        this.signals = signals;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.assets = assets;
        this.packageInfo = packageInfo;
        this.userAgent = userAgent;
        this.requestId = requestId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.sendLocation = sendLocation;
        this.ready = ready;
    }
}
