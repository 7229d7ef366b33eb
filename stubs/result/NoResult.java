package result;

import java.util.Collections;
import java.util.Map;

// Stand-in for Kotlin's empty map: a permission contract's output when there are no results.
public final class NoResult {
    public static final Map<Object, Object> INSTANCE = Collections.emptyMap();
}
