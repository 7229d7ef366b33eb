// Stand-in for the ad SDK's string check: isNullOrEmpty is true for a null or empty string.
package ads.support;

public class Strings {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
