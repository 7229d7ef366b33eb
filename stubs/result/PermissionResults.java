package result;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.Pair;

// Stand-in for Kotlin's toMap on pairs: permission name to granted, in the pairs' order.
public final class PermissionResults {
    public static Map<Object, Object> fromPairs(List<Pair> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
