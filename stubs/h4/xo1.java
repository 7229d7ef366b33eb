// Stand-in for the ad SDK's string check: a is true for a null or empty string.
package h4;

public class xo1 {
    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }
}
