package app.quiz;

import android.app.Activity;
import android.os.Bundle;

import f.c0_2;

/**
 * The app's screens: each styles its action bar through actionBar.
 */
public abstract class BaseActivity extends Activity {
    public c0_2 actionBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = new c0_2(this);
    }
}
