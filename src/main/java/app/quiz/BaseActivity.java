package app.quiz;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.WindowDecorActionBar;

/**
 * The app's screens: each styles its action bar through actionBar.
 */
public abstract class BaseActivity extends Activity {
    public WindowDecorActionBar actionBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = new WindowDecorActionBar(this);
    }
}
