/*
 * Wraps an activity's returned Intent and result code together in an ActivityResult, with no
 * checks on either value.
 */
package app.activity.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends ActivityResultContract {
    @Override
    public Object parseResult(final Intent intent, final int resultCode) {
        return new ActivityResult(intent, resultCode);
    }

}
