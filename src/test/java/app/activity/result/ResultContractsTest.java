/*
 * Checks two result contracts. PermissionResultContract pairs each requested permission with
 * whether it was granted. It answers the shared empty map when the result is canceled or the
 * intent is null. IntentResultContract wraps the intent and result code unchanged in an
 * ActivityResult.
 */
package app.activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultContractsTest {
    @Test
    public void permissionContractMapsGrantsAndNoResults() {
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"cam", "mic"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        PermissionResultContract contract = new PermissionResultContract();
        // The two extras are matched by index: cam with GRANTED maps to true, mic with DENIED to
        // false.
        assertEquals(Map.of("cam", true, "mic", false), contract.parseResult(intent, Activity.RESULT_OK));
        // assertSame requires the very emptyMap instance, not just any empty map.
        assertSame(MapsKt.emptyMap(), contract.parseResult(intent, Activity.RESULT_CANCELED));
        // A null intent gives the same empty map even with RESULT_OK.
        assertSame(MapsKt.emptyMap(), contract.parseResult(null, Activity.RESULT_OK));
    }

    @Test
    public void intentContractPassesResultThrough() {
        Intent intent = new Intent("done");
        ActivityResult result = (ActivityResult) new IntentResultContract().parseResult(intent, Activity.RESULT_CANCELED);
        assertSame(intent, result.data);
        // Even a canceled code passes through unchanged, together with the same intent object.
        assertEquals(Activity.RESULT_CANCELED, result.resultCode);
    }
}
