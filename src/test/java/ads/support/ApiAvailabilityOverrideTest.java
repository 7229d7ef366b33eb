/*
 * Checks that ApiAvailabilityOverride reports code 1 by default, and 0 once
 * ANDROID_R_AVAILABILITY_OVERRIDE holds true in the SdkSettings map.
 */
package ads.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import ads.client.SdkSettings;
import app.di.AdConfigKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiAvailabilityOverrideTest {
    @After
    public void resetSettings() {
        // The settings map is static, so it is cleared after each test to keep the true value from
        // reaching other tests.
        SdkSettings.services.settings.values.clear();
    }

    @Test
    public void answersZeroOnlyWhenSettingIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        ApiAvailabilityOverride override = new ApiAvailabilityOverride();
        assertEquals(1, override.getAvailabilityCode(app));
        SdkSettings.services.settings.values.put(AdConfigKeys.ANDROID_R_AVAILABILITY_OVERRIDE, true);
        assertEquals(0, override.getAvailabilityCode(app));
    }
}
