/*
 * Tests the multiple-choice quiz screen, started through the launcher. A tap on the button whose
 * number equals the question's total is judged right, and a tap on any other is judged wrong.
 * Leaving the result dialog by its next button or by tapping the dialog draws a new question. One
 * test runs the badge flow across restarts and locales, checking sound, animations, messages,
 * vibration and database counts. Another draws 30 questions for each level with random positions
 * off and on, checking the four choices and that the visible pieces add up to the total.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import app.badge.BadgeDatabaseHelper;
import app.quiz.Screens;
import com.airbnb.lottie.LottieAnimationView;
import coins.game.CoinViewIds;
import coins.game.GameState;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.BigDecimalButton;
import jp.co.MIVITEC.calceuro.view.MoneyImageView;
import pattern.CoinCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {
    ChoiceActivity choice;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        choice = Screens.<ChoiceActivity>launch().get();
    }

    /**
     * Returns the first button whose number equals the total (right true) or differs from it
     * (right false); BigDecimal.equals also compares scale, so 1.5 and 1.50 count as different.
     */
    BigDecimalButton button(boolean right) {
        for (BigDecimalButton button : choice.choiceButtons) {
            if (button.getChoiceNumber().equals(choice.quest.getTotal()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such button");
    }

    @Test
    public void tapsAreJudgedAndTheResultLeadsOn() {
        button(true).performClick();
        assertTrue(choice.resultDialog.isShowing());
        assertEquals(choice.getString(R.string.result_right), Screens.resultMessage(choice));
        CoinCount judged = choice.quest;
        choice.resultDialog.findViewById(R.id.next_question_btn).performClick();
        assertFalse(choice.resultDialog.isShowing());
        assertNotSame(judged, choice.quest);

        button(false).performClick();
        assertEquals(choice.getString(R.string.result_mistake), Screens.resultMessage(choice));
        judged = choice.quest;
        // Tapping the dialog's root view also closes it and draws a new question.
        choice.resultDialog.findViewById(R.id.result_dialog).performClick();
        assertFalse(choice.resultDialog.isShowing());
        assertNotSame(judged, choice.quest);
    }

    int earnedBadges() {
        try (android.database.sqlite.SQLiteDatabase db = new BadgeDatabaseHelper(choice).getReadableDatabase()) {
            // Opens its own read handle, closed by try-with-resources, so the count shows whatever
            // the activity has written so far.
            return (int) DatabaseUtils.queryNumEntries(db, "earned_badge", "earned_flag = 1");
        }
    }

    String badgeMessage() {
        return ((TextView) choice.resultDialog.findViewById(R.id.badge_earn_massage)).getText().toString();
    }

    @Test
    public void rightAnswersEarnBadgesWithFeedbackAndAWrongOneLosesThem() throws Exception {
        // Installed and first played where the locale writes other digits.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        // The database is deleted and the screen relaunched after the locale switch, so both the
        // new badge table and the first answer happen under this locale.
        choice.deleteDatabase("earned_badge");
        choice = Screens.<ChoiceActivity>launch().get();
        GameState.resultSoundOn = true;
        // Robolectric's player plays any source it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        button(true).performClick();
        // With sound on, a right answer starts the result sound playing.
        assertTrue(choice.resultSound.isPlaying());
        assertTrue(((LottieAnimationView) choice.resultDialog.findViewById(R.id.anim_result)).lottieDrawable.progress.isStarted());
        LottieAnimationView congratulations = choice.findViewById(R.id.anim_congratulations);
        assertEquals(View.VISIBLE, congratulations.getVisibility());
        assertTrue(congratulations.lottieDrawable.progress.isStarted());
        // A non-null composition shows that the congratulation animation was loaded, not only
        // started.
        assertNotNull(congratulations.composition);
        assertEquals(choice.getString(R.string.earn_badge_message), badgeMessage());
        choice.resultDialog.findViewById(R.id.next_question_btn).performClick();
        // Moving on to the next question hides the congratulation animation again.
        assertEquals(View.GONE, congratulations.getVisibility());
        // Back in a locale with ASCII digits, the badges still match their names.
        Locale.setDefault(before);
        button(true).performClick();
        // After these two right answers, one under each locale, the table holds two earned rows.
        assertEquals(2, earnedBadges());
        // A new start: GameState as a fresh process has it, the database kept.
        Screens.reset();
        choice = Screens.<ChoiceActivity>launch().get();

        // After the fresh start, a wrong answer shows the lost message and vibrates with
        // GameState's pattern.
        button(false).performClick();
        assertEquals(choice.getString(R.string.lost_badge_message), badgeMessage());
        assertArrayEquals(GameState.vibrationPattern,
                shadowOf((Vibrator) choice.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // Clearing may finish after the click returns, so this polls every 50 ms, up to 100 times
        // (about 5 seconds), until both the table and the static count reach zero.
        for (int wait = 0; wait < 100 && (earnedBadges() > 0 || GameState.earnedBadgeCount > 0); wait++) {
            Thread.sleep(50);
        }
        assertEquals(0, earnedBadges());
        assertEquals(0, GameState.earnedBadgeCount);
        // A first install: with none earned, the lost message stays empty.
        choice.deleteDatabase("earned_badge");
        Screens.reset();
        choice = Screens.<ChoiceActivity>launch().get();
        button(false).performClick();
        // With no badge ever earned, the lost message is empty.
        assertEquals("", badgeMessage());
    }

    /** Every level draws, with random positions on and off; the pieces shown add up to the total. */
    @Test
    public void everyLevelDrawsFourChoicesAndTheShownPieces() {
        // Random positions off then on, each level id in GameState.questLevelViews, and 30 draws
        // per level.
        for (boolean random : new boolean[] {false, true}) {
            GameState.randomPositionOn = random;
            for (int level : GameState.questLevelViews) {
                GameState.questLevel = level;
                for (int i = 0; i < 30; i++) {
                    choice.generateQuest();
                    Set<BigDecimal> choices = new HashSet<>();
                    for (BigDecimalButton button : choice.choiceButtons) {
                        // Every choice must be positive, and collecting them in a set shows that
                        // the four buttons hold four different values, one of them the total.
                        assertTrue(button.getChoiceNumber().signum() > 0);
                        choices.add(button.getChoiceNumber());
                    }
                    assertEquals(4, choices.size());
                    assertTrue(choices.contains(choice.quest.getTotal()));
                    // Each other choice is the total moved by a step, or two kinds' counts swapped.
                    CoinCount q = choice.quest;
                    // Values in hundredths with two kinds' counts exchanged; for example coin20 =
                    // 3 and coin10 = 1 gives 10*3 + 20*1 = 50.
                    Set<Integer> swaps = new HashSet<>(java.util.Arrays.asList(10 * q.coin20 + 20 * q.coin10,
                            100 * q.coin200 + 200 * q.coin100, 500 * q.bill10 + 1000 * q.bill5, 1000 * q.bill20 + 2000 * q.bill5));
                    java.util.List<Integer> steps = java.util.Arrays.asList(5, 10, 20, 30, 40, 50, 100, 200, 500, 1000, 2000, 5000, 10000);
                    // movePointRight(2) turns the total into whole hundredths exactly, for example
                    // 12.35 into 1235, so the comparisons below use integers.
                    int total = q.getTotal().movePointRight(2).intValue();
                    for (BigDecimal each : choices) {
                        int cents = each.movePointRight(2).intValue();
                        // A choice passes if it is the total, a swap value, or the total moved by
                        // a listed step; for example, total 1235 and choice 1285 differ by 50.
                        assertTrue(cents == total || swaps.contains(cents) || steps.contains(Math.abs(cents - total)));
                    }
                    assertEquals(choice.quest.getTotal(), shownTotal());
                }
            }
        }
    }

    /**
     * Sums getKind().value for each visible piece in CoinViewIds.allViewGroups, plus the
     * two-hundred note when it is visible. Starting from 0.00 keeps at least two decimals, so
     * equals can match the total's scale.
     */
    BigDecimal shownTotal() {
        BigDecimal total = new BigDecimal("0.00");
        for (int[] row : CoinViewIds.allViewGroups) {
            for (int id : row) {
                MoneyImageView piece = choice.findViewById(id);
                if (piece.getVisibility() == View.VISIBLE) {
                    total = total.add(piece.getKind().value);
                }
            }
        }
        if (choice.twoHundredBill.getVisibility() == View.VISIBLE) {
            total = total.add(choice.twoHundredBill.getKind().value);
        }
        return total;
    }
}
