/*
 * Builds the badge screen. onCreate runs ShowProgressRunnable with a BadgeProgressHost, then posts
 * that same host to the main looper. The host reads the earned badges, adds one spinning image per
 * badge to the grid and hides the progress bar. The options menu's clear item disables itself and
 * opens ClearBadgeTask. That dialog's OK and Cancel buttons are wired to ClearBadgesClickListener
 * and ActionClickListener.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.badge.BadgeDatabaseHelper;
import app.quiz.BaseActivity;
import app.ui.listener.ActionClickListener;
import app.ui.listener.AnimationTouchListener;
import app.ui.listener.ClearBadgesClickListener;
import app.ui.listener.ShowProgressRunnable;

import jp.co.MIVITEC.calceuro.R;

/**
 * Shows the earned badges; its menu clears them all.
 */
public class BadgeActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge);
        final BadgeProgressHost host = new BadgeProgressHost();
        // onCreate runs on the UI thread, so runOnUiThread runs this at once, before the posted
        // host gets its turn.
        runOnUiThread(new ShowProgressRunnable(host));
        // The badges are read once the screen is up; the progress bar shows until then.
        new Handler(Looper.getMainLooper()).post(host);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.badge_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Any other item falls through to the default handling.
        if (item.getItemId() == R.id.badge_clear_menu) {
            // The dialog's Cancel enables the item again; its OK closes the screen.
            item.setEnabled(false);
            new ClearBadgeTask(item).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the earned badges and adds one image each, a touch spins it.
     */
    public final class BadgeProgressHost implements Runnable {
        /**
         * Gives the outer activity to code that is handed this host rather than the activity.
         */
        public Activity getActivity() {
            return BadgeActivity.this;
        }

        @Override
        public void run() {
            final ViewGroup grid = findViewById(R.id.badge_grid);
            // Only badge_name is read, for rows whose earned_flag is 1, in id order.
            // Try-with-resources closes the cursor first, then the database.
            try (SQLiteDatabase db = new BadgeDatabaseHelper(getApplicationContext()).getReadableDatabase();
                 Cursor cursor = db.query("earned_badge", new String[] { "badge_name" }, "earned_flag = ?",
                         new String[] { "1" }, null, null, "id")) {
                while (cursor.moveToNext()) {
                    final ImageView badge = new ImageView(BadgeActivity.this);
                    // The stored badge_name is a drawable's resource name, looked up by name in
                    // this package when the screen runs.
                    badge.setImageResource(
                            getResources().getIdentifier(cursor.getString(0), "drawable", getPackageName()));
                    // Each image loads its own Animation, so spinning one badge leaves the others
                    // still.
                    badge.setOnTouchListener(new AnimationTouchListener(
                            AnimationUtils.loadAnimation(BadgeActivity.this, R.anim.rotating_anim)));
                    grid.addView(badge);
                }
            }
            // Runs only after every row has been added, so the bar stays up while the grid fills.
            findViewById(R.id.db_selecting_progressbar).setVisibility(View.GONE);
        }
    }

    /**
     * The clear-all dialog: OK resets every badge and closes the screen, Cancel re-enables the
     * menu item.
     */
    public final class ClearBadgeTask extends Dialog {
        public ClearBadgeTask(final MenuItem item) {
            super(BadgeActivity.this, R.style.common_dialog_theme);
            setContentView(R.layout.dialog_clear_badges);
            // Back and outside taps can't close the dialog, so it ends only through its two
            // buttons. Otherwise it could close while the menu item is still disabled.
            setCancelable(false);
            findViewById(R.id.clear_badges_ok_button)
                    .setOnClickListener(new ClearBadgesClickListener(this, getApplicationContext()));
            findViewById(R.id.clear_badges_cancel_button)
                    .setOnClickListener(new ActionClickListener(this, 0, item));
        }

        /**
         * Lets the listeners given this dialog reach the screen behind it.
         */
        public Activity getActivity() {
            return BadgeActivity.this;
        }
    }
}
