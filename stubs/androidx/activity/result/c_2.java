package androidx.activity.result;

import android.content.Intent;

// Stand-in for AndroidX ActivityResultContract: turns an activity's result (intent and code)
// into the contract's output.
public abstract class c_2 {
    public abstract Object q(Intent intent, int resultCode);
}
