/*
 * Tests what the launcher opens. On a first launch it opens the Choice screen with the how-to
 * dialog showing and every choice button labelled, and it draws that screen to a PNG file. After a
 * pause, a relaunch with firstLaunch forced to true shows no dialog. With a saved mode and level
 * in SETTING_PREFS, launch opens the Pay screen and loads the level into GameState.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.quiz.QuizActivity;
import app.quiz.Screens;
import coins.game.GameState;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.BigDecimalButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivityTest {
    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void firstStartOpensChoiceWithHowToAndWritesScreen() throws Exception {
        GameState.firstLaunch = true;
        ActivityController<ChoiceActivity> controller = Screens.launch();
        ChoiceActivity choice = controller.get();
        assertTrue(choice.infoDialog.isShowing());
        for (BigDecimalButton button : choice.choiceButtons) {
            // Each label holds more than one character once the first question is drawn.
            assertTrue(button.getText().length() > 1);
        }
        choice.infoDialog.dismiss();
        View screen = choice.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window, including the
        // action bar, is drawn.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The output directory comes from the screens.dir system property, defaults to
        // target/screens, and is created if it is missing.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Leaving saves the settings: the next start reads firstLaunch back as false.
        controller.pause();
        Screens.reset();
        // Setting the static back to true means only the value saved at pause can keep the dialog
        // hidden.
        GameState.firstLaunch = true;
        QuizActivity again = Screens.<QuizActivity>launch().get();
        assertFalse(again.infoDialog.isShowing());
    }

    @Test
    public void startOpensTheSavedMode() throws Exception {
        // commit writes synchronously, so both values are stored before the launcher reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("MODE_SPK", R.id.pay_main_layout).putInt("QUESTION_LEVEL_SPK", R.id.quest_lvl_3).commit();
        Activity screen = Screens.launch().get();
        assertEquals(PayActivity.class, screen.getClass());
        // The saved level id is read into GameState.questLevel during start.
        assertEquals(R.id.quest_lvl_3, GameState.questLevel);
    }
}
