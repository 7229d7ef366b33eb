package app.activity.result;

import android.content.Intent;

import androidx.activity.result.c_2;

public final class IntentResultContract extends c_2 {
    @Override
    public Object q(final Intent intent, final int resultCode) {
        // Passes the intent and code through for every result code, unchecked.
        return new androidx.activity.result.a(intent, resultCode);
    }

}
