package androidx.activity.result;

import android.content.Intent;

// Stand-in for AndroidX ActivityResult: an activity's result intent and code.
public final class ActivityResult {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
