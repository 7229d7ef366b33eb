// Stand-in for the ad SDK's settings keys, each with its default value.
package app.di;

public class AdConfigKeys {
    public static final AdConfigKeys SIGNAL_COLLECTION_ENABLED = new AdConfigKeys(true);
    public static final AdConfigKeys RESPONSE_TIMEOUT_SECONDS = new AdConfigKeys(10);
    public static final AdConfigKeys ANDROID_R_AVAILABILITY_OVERRIDE = new AdConfigKeys(false);

    public final Object defaultValue;

    public AdConfigKeys(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
