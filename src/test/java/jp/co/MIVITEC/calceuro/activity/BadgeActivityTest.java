/*
 * Tests the badge screen against the real badge database. A helper opens a writable database for
 * each test, and rows in earned_badge are flagged as earned by name. BadgeActivity is built and
 * its main looper idled before its grid is read. The tests cover earned badges shown as grid
 * images that animate on touch, an empty grid, BadgeResetTask clearing all badges, the cancel and
 * OK paths of the clear-all menu, and a schema upgrade from version 1 that keeps earned flags.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.badge.BadgeDatabaseHelper;
import coins.game.GameState;
import jp.co.MIVITEC.calceuro.R;
import task.BadgeResetTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BadgeActivityTest {
    private final BadgeDatabaseHelper helper = new BadgeDatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Opening the writable database creates or upgrades it through the helper, so earned_badge
     * exists before any test writes to it.
     */
    private final SQLiteDatabase db = helper.getWritableDatabase();

    @After
    public void close() {
        db.close();
    }

    // Earns badge_007 and badge_042 the way QuizActivity.showResult does.
    private void earnTwo() {
        ContentValues values = new ContentValues();
        values.put("earned_flag", 1);
        for (String name : new String[] { "badge_007", "badge_042" }) {
            // The earned_flag=0 clause makes the update touch only unearned rows, so repeating it
            // for the same name changes nothing.
            db.update("earned_badge", values, "badge_name=? AND earned_flag=0", new String[] { name });
        }
        // The static count is set by hand to match the two rows, because nothing here derives it
        // from the table.
        GameState.earnedBadgeCount = 2;
    }

    private long earned() {
        // Counts only earned rows; the table also holds unearned ones, as the upgrade test's total
        // of 1000 shows.
        return DatabaseUtils.queryNumEntries(db, "earned_badge", "earned_flag = ?", new String[] { "1" });
    }

    private BadgeActivity open() {
        BadgeActivity activity = Robolectric.buildActivity(BadgeActivity.class).setup().get();
        // Idling the main looper runs work the activity posted while loading, so the grid and the
        // progress bar are in their final state when read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ViewGroup grid(BadgeActivity activity) {
        return activity.findViewById(R.id.badge_grid);
    }

    @Test
    public void showsEarnedBadgesThatSpinOnTouch() {
        earnTwo();
        BadgeActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.db_selecting_progressbar).getVisibility());
        assertEquals(2, grid(activity).getChildCount());
        // Child 1 must show badge_042, the second of the two earned, with its image created from
        // the drawable resource of the same name.
        ImageView badge = (ImageView) grid(activity).getChildAt(1);
        assertEquals(activity.getResources().getIdentifier("badge_042", "drawable", activity.getPackageName()),
                shadowOf(badge.getDrawable()).getCreatedFromResId());
        // A single down event is enough to start the badge's animation.
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(badge.getAnimation());
    }

    @Test
    public void showsNoneWhenNoneEarned() {
        assertEquals(0, grid(open()).getChildCount());
    }

    @Test
    public void wrongAnswerResetLosesAll() {
        earnTwo();
        // The task is run directly on the test thread with count 2 and an activity that has not
        // been created as its context.
        new BadgeResetTask(2, Robolectric.buildActivity(ChoiceActivity.class).get()).run();
        assertEquals(0, earned());
        assertEquals(0, GameState.earnedBadgeCount);
    }

    /**
     * Creates the options menu and selects the clear-all item, checking that the handler consumed
     * it and disabled the item until the dialog is answered.
     */
    private MenuItem clearAll(BadgeActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.badge_clear_menu);
        assertTrue(activity.onOptionsItemSelected(item));
        assertFalse(item.isEnabled());
        return item;
    }

    @Test
    public void clearAllCancelKeepsBadges() {
        earnTwo();
        BadgeActivity activity = open();
        MenuItem item = clearAll(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_badges_cancel_button).performClick();
        // Cancel enables the item again and closes the dialog, leaving both rows earned.
        assertTrue(item.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, earned());
    }

    @Test
    public void clearAllOkEmptiesToastsAndCloses() {
        earnTwo();
        BadgeActivity activity = open();
        clearAll(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_badges_ok_button).performClick();
        assertEquals(0, earned());
        assertEquals(0, GameState.earnedBadgeCount);
        assertNotNull(ShadowToast.getLatestToast());
        // OK clears the flags and the static count, shows a toast and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeFromVersionOneKeepsEarnedCount() {
        earnTwo();
        // onUpgrade is called directly on the open database; the earned count of 2 survives and
        // the table ends with 1000 rows.
        helper.onUpgrade(db, 1, 2);
        assertEquals(2, earned());
        assertEquals(1000, DatabaseUtils.queryNumEntries(db, "earned_badge"));
    }
}
