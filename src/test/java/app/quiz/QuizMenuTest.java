/*
 * Exercises the options menu and navigation drawer of a launched QuizActivity. Pressing the mode
 * menu item three times finishes the current screen and starts Input, then Pay, then Choice, and
 * each screen's action bar has a bitmap background. Skip and the level dialog draw a new question,
 * and the chosen level is saved. The home button toggles the drawer, and each drawer row opens its
 * dialog or activity. The quiz field is reassigned as screens change, so later checks go to the
 * newest activity.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.view.GravityCompat;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.activity.BadgeActivity;
import jp.co.MIVITEC.calceuro.activity.ChoiceActivity;
import jp.co.MIVITEC.calceuro.activity.InputActivity;
import jp.co.MIVITEC.calceuro.activity.PayActivity;
import jp.co.MIVITEC.calceuro.activity.SettingActivity;
import pattern.CoinCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizMenuTest {
    QuizActivity quiz;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        quiz = Screens.<QuizActivity>launch().get();
    }

    boolean drawerOpen() {
        return quiz.drawerLayout.isDrawerOpen(quiz.drawerLayout.findDrawerWithGravity(GravityCompat.START));
    }

    /**
     * Resolves the class that an explicit intent names; a missing class fails the test with an
     * AssertionError instead of a checked exception.
     */
    static Class<?> classOf(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void menuChangesModeChoiceInputPayChoice() throws Exception {
        // Expected screen after each press of the mode item, in order, ending on ChoiceActivity.
        Class<?>[] cycle = {InputActivity.class, PayActivity.class, ChoiceActivity.class};
        for (Class<?> next : cycle) {
            shadowOf(quiz).clickMenuItem(R.id.change_mode_menu);
            assertTrue(quiz.isFinishing());
            Activity from = quiz;
            // Screens.next builds the activity that the finished one started, so quiz points at
            // the new screen for the next round of the loop.
            quiz = (QuizActivity) Screens.next(from).get();
            assertEquals(next, quiz.getClass());
            // The screen's own action bar background, a picture rather than the theme's colour
            View bar = quiz.getWindow().getDecorView().findViewById(
                    android.content.res.Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
            // mBackground is a private field of the action bar container and is read by
            // reflection; its runtime type shows which kind of drawable was set.
            assertTrue(org.robolectric.util.ReflectionHelpers.getField(bar, "mBackground")
                    instanceof android.graphics.drawable.BitmapDrawable);
        }
        // At least one line must have been logged under the Ads tag while these screens started.
        assertTrue(ShadowLog.getLogsForTag("Ads").size() >= 1);
    }

    @Test
    public void skipAndTheLevelDialogDrawANewQuestion() {
        CoinCount before = quiz.quest;
        shadowOf(quiz).clickMenuItem(R.id.skip_menu);
        assertNotSame(before, quiz.quest);

        shadowOf(quiz).clickMenuItem(R.id.question_level_menu);
        assertTrue(quiz.levelDialog.isShowing());
        before = quiz.quest;
        quiz.levelDialog.findViewById(R.id.quest_lvl_4).performClick();
        // Idling the main looper runs any work the click posted before the dialog state and
        // preferences are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(quiz.levelDialog.isShowing());
        // The level is kept as the clicked view's id, both in GameState and in the SETTING_PREFS
        // file under QUESTION_LEVEL_SPK.
        assertEquals(R.id.quest_lvl_4, GameState.questLevel);
        assertEquals(R.id.quest_lvl_4, quiz.getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE)
                .getInt("QUESTION_LEVEL_SPK", 0));
        assertNotSame(before, quiz.quest);
    }

    @Test
    public void homeOpensTheDrawerWhoseItemsOpenEachPart() {
        // Shows the result dialog, so that the drawer's effect on it can be checked.
        quiz.showResult(false);
        CoinCount before = quiz.quest;
        // Opened by a swipe, the drawer dismisses the result and a new question follows.
        quiz.drawerLayout.openDrawer(GravityCompat.START);
        assertFalse(quiz.resultDialog.isShowing());
        assertNotSame(before, quiz.quest);
        assertTrue(drawerOpen());
        // Home closes an open drawer and opens a closed one, checked by pressing it twice.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        assertFalse(drawerOpen());
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen());

        // What drawer rows 1 to 6 open, in order: dialogs are checked as showing and then
        // dismissed, and activity classes are matched against the next started intent.
        Object[] opens = {quiz.levelDialog, BadgeActivity.class, SettingActivity.class, quiz.infoDialog,
                quiz.currencyListDialog, quiz.aboutAppDialog};
        for (int position = 1; position <= opens.length; position++) {
            quiz.drawerLayout.openDrawer(GravityCompat.START);
            // The adapter's view for the row is built and handed to performItemClick, so the
            // listener receives a real row, its position, and an id equal to the position.
            View row = quiz.naviListView.getAdapter().getView(position, null, quiz.naviListView);
            quiz.naviListView.performItemClick(row, position, position);
            assertFalse(drawerOpen());
            Object opened = opens[position - 1];
            if (opened instanceof Class) {
                assertEquals(opened, classOf(shadowOf(quiz).getNextStartedActivity()));
            } else {
                android.app.Dialog dialog = (android.app.Dialog) opened;
                assertTrue(dialog.isShowing());
                dialog.dismiss();
            }
        }
        // Row 0 is clicked with a null view and must start InputActivity.
        quiz.naviListView.performItemClick(null, 0, 0);
        assertEquals(InputActivity.class, classOf(shadowOf(quiz).getNextStartedActivity()));
    }
}
