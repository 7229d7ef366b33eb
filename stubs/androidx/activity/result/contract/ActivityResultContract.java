package androidx.activity.result.contract;

import android.content.Intent;

// Stand-in for AndroidX ActivityResultContract: turns an activity's result (intent and code)
// into the contract's output.
public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
