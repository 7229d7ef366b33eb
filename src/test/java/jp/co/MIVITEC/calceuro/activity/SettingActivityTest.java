/*
 * Robolectric test of SettingActivity with native graphics, so drawable bounds and image matrices
 * are real. It sets every control and checks that GameState and the music volume change at once.
 * It then saves through the menu, checks the preferences written once the activity is paused, and
 * launches QuizActivity to see the saved size and colour choices applied to its coins.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.widget.ImageView;

import app.quiz.QuizActivity;
import app.quiz.Screens;
import coins.game.GameState;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.MoneyImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {
    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void choicesApplyAreSavedOnLeavingAndReachTheQuiz() throws Exception {
        ActivityController<SettingActivity> controller = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        SettingActivity settings = controller.get();
        assertEquals(settings.getString(R.string.setting_label), settings.getActionBar().getTitle());
        // Only the label column shrinks: the size previews draw the 1 cent coin larger row by row.
        float last = 0;
        // The previews are checked in normal, L and XL order, and each must draw wider than the
        // one before. last starts at 0, so the first only needs a positive width.
        for (int id : new int[] {R.id.typeA_sizeNormal_img, R.id.typeA_sizeL_img, R.id.typeA_sizeXL_img}) {
            ImageView preview = settings.findViewById(id);
            // Mapping the drawable's bounds through the image matrix gives the width the ImageView
            // actually draws after scaling.
            RectF drawn = new RectF(preview.getDrawable().getBounds());
            preview.getImageMatrix().mapRect(drawn);
            assertTrue(drawn.width() > last);
            last = drawn.width();
        }
        ((android.widget.SeekBar) settings.findViewById(R.id.volume_seekbar)).setProgress(3);
        // The seek bar's progress becomes the music stream volume, read back as 3.
        assertEquals(3, ((android.media.AudioManager) settings.getSystemService(Context.AUDIO_SERVICE))
                .getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        int[] toggles = {R.id.result_sound_on_check, R.id.vibrate_on_check, R.id.dull_color_on_check,
                R.id.random_position_on_check, R.id.rotating_on_check};
        // Each toggle is clicked once. The asserts that follow give the resulting state: result
        // sound and random position on, vibrate, dull colour and rotation off.
        for (int id : toggles) {
            settings.findViewById(id).performClick();
        }
        assertTrue(GameState.resultSoundOn);
        assertFalse(GameState.vibratorOn || GameState.dullColorOn || GameState.rotatingAnimOn);
        assertTrue(GameState.randomPositionOn);
        settings.findViewById(R.id.currency_img_sizeXL).performClick();
        // The XL choice sets a size factor of exactly 1.5.
        assertEquals(1.5F, GameState.currencyImgSize, 0);

        shadowOf(settings).clickMenuItem(R.id.setting_save_menu);
        assertTrue(settings.isFinishing());
        // The toast and the saved values are checked only after pause, the point this test treats
        // as leaving the screen.
        controller.pause();
        assertNotNull(ShadowToast.getLatestToast());
        SharedPreferences saved = settings.getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE);
        // SETTING_PREFS and the *_SPK keys are the names the saved values are read back under.
        assertEquals(1.5F, saved.getFloat("CURRENCY_IMG_SIZE_SPK", 0), 0);
        assertTrue(saved.getBoolean("RANDOM_POSITION_FLAG_SPK", false));

        QuizActivity quiz = Screens.<QuizActivity>launch().get();
        float coin = quiz.getResources().getDimension(R.dimen.coin_1_diameter);
        // A 1 cent coin's width is its dimen diameter times 1.5, cut to an int. A 40 px diameter
        // would give 60.
        assertEquals((int) (coin * 1.5F), quiz.findViewById(coins.game.CoinViewIds.coin1Views[0]).getLayoutParams().width);
        // Dull colour off: the gold coins keep their own colours.
        assertEquals(1, ((MoneyImageView) quiz.findViewById(coins.game.CoinViewIds.coin10Views[0])).saturation, 0);
    }
}
