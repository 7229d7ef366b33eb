// Stand-in for the ad SDK's null checks the DI graphs call: throws NullPointerException on null.
package common;

import java.util.Objects;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
