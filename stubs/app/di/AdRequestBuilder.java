// Stand-in for the ad SDK's ad request builder: the parts an AdRequestInfo is built from.
package app.di;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import ads.support.CompletedFuture;

import java.util.List;

public class AdRequestBuilder {
    public final CompletedFuture stringProvider;
    public final Clock clock;
    public final Bundle signalBundle;
    public final ApplicationInfo appInfo;
    public final String packageName;
    public final List<String> assets;
    public final PackageInfo packageInfo;
    public final String requestId;
    public final Flags flags;

    public AdRequestBuilder(CompletedFuture stringProvider, Clock clock, Bundle signalBundle, ApplicationInfo appInfo, String packageName,
            List<String> assets, PackageInfo packageInfo, String requestId, Flags flags) {
        this.stringProvider = stringProvider;
        this.clock = clock;
        this.signalBundle = signalBundle;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.assets = assets;
        this.packageInfo = packageInfo;
        this.requestId = requestId;
        this.flags = flags;
    }

    public interface Clock {
        boolean isEnabled();
    }

    public interface Flags {
        boolean isReady();
    }
}
