/*
 * Reports availability code 0 whenever the ANDROID_R_AVAILABILITY_OVERRIDE setting is true, and
 * otherwise defers to the ServiceAvailability check.
 */
package ads.support;

import android.annotation.TargetApi;
import android.content.Context;

import app.di.AdConfigKeys;

import ads.client.SdkSettings;

@TargetApi(30)
public final class ApiAvailabilityOverride extends ServiceAvailability {
    @Override
    public final int getAvailabilityCode(Context context) {
        if ((Boolean) SdkSettings.services.settings.get(AdConfigKeys.ANDROID_R_AVAILABILITY_OVERRIDE)) {
            return 0;
        }
        return super.getAvailabilityCode(context);
    }
}
