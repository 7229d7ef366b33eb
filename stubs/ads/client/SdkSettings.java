// Stand-in for the ad SDK's settings service (SdkSettings.services.settings): a key's set value,
// else its default.
package ads.client;

import app.di.AdConfigKeys;

import java.util.HashMap;
import java.util.Map;

public class SdkSettings {
    public static final SdkSettings services = new SdkSettings();
    public final Store settings = new Store();

    public static class Store {
        public final Map<AdConfigKeys, Object> values = new HashMap<>();

        public Object get(AdConfigKeys key) {
            return values.containsKey(key) ? values.get(key) : key.defaultValue;
        }
    }
}
