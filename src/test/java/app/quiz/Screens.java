package app.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way Android does: the manifest's launcher, then the screen it opens.
 */
public final class Screens {
    /** GameState back to a later launch's defaults (the process-wide statics outlive a test). */
    public static void reset() {
        GameState.firstLaunch = false;
        GameState.resultSoundOn = false;
        GameState.vibratorOn = true;
        GameState.rotatingAnimOn = true;
        GameState.dullColorOn = true;
        GameState.randomPositionOn = false;
        GameState.currencyImgSize = 1.0F;
        GameState.questLevel = R.id.quest_lvl_1;
        GameState.modeId = R.id.choice_main_layout;
        GameState.earnedBadgeCount = 0;
    }

    public static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return next(start(launch).get());
    }

    /** Creates, starts, resumes and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The activity the given one started last. */
    public static <T extends Activity> ActivityController<T> next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** A finger put down on the view, moved by (dx, dy) and lifted; returns the view's drawable while held. */
    public static android.graphics.drawable.Drawable drag(android.view.View view, int dx, int dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        android.graphics.drawable.Drawable held = ((android.widget.ImageView) view).getDrawable();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        return held;
    }

    /** The result dialog's verdict. */
    public static String resultMessage(QuizActivity quiz) {
        return ((android.widget.TextView) quiz.resultDialog.findViewById(R.id.result_message)).getText().toString();
    }
}
