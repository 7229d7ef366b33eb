/*
 * Turns the Intent returned from a permission request into a map from each permission name to
 * whether it was granted. A non-OK result, a null Intent or a missing extra all yield an empty
 * map.
 */
package app.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PermissionResultContract extends ActivityResultContract {

    @Override
    public Object parseResult(final Intent intent, final int resultCode) {
        // Any result other than RESULT_OK, or a null intent, yields an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return MapsKt.emptyMap();
        }

        // The two extras are parallel arrays: the name at each position goes with the grant code
        // at the same position.
        final String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        final int[] values = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (values == null || permissions == null) {
            return MapsKt.emptyMap();
        }

        // Each grant code becomes true only when it equals PERMISSION_GRANTED; any other code
        // becomes false.
        final List<Boolean> results = new ArrayList<>(values.length);
        for (final int value : values) {
            results.add(Boolean.valueOf(value == PackageManager.PERMISSION_GRANTED));
        }

        // Null names are dropped before pairing, so later names shift onto earlier results: names
        // [A, null, B] with results [granted, denied, granted] give A→true and B→false.
        final List<String> validPermissions = new ArrayList<>();
        for (final String permission : permissions) {
            if (permission != null) {
                validPermissions.add(permission);
            }
        }

        final Iterator<String> permissionsItr = validPermissions.iterator();
        final Iterator<Boolean> resultsItr = results.iterator();
        final List<Pair<String, Boolean>> pairs = new ArrayList<>(Math.min(validPermissions.size(), results.size()));
        // Pairing stops at the shorter list, and any extra names or results are ignored.
        while (permissionsItr.hasNext() && resultsItr.hasNext()) {
            final String permission = permissionsItr.next();
            final Boolean granted = resultsItr.next();
            pairs.add(new Pair<>(permission, granted));
        }

        // Kotlin's toMap keeps the last pair for a repeated name.
        return MapsKt.toMap(pairs);
    }
}
