package task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.badge.BadgeDatabaseHelper;
import app.quiz.QuizActivity;

import coins.game.GameState;

/**
 * Run on its own thread after a wrong answer: every earned badge is lost.
 */
public final class BadgeResetTask implements Runnable {
    public final QuizActivity activity;

    // kind: the job to run; showResult passes 2 (reset the badges), the only one there is.
    public BadgeResetTask(final int kind, final QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try (SQLiteDatabase db = new BadgeDatabaseHelper(activity.getApplicationContext()).getWritableDatabase()) {
            final ContentValues values = new ContentValues();
            values.put("earned_flag", 0);
            db.update("earned_badge", values, null, null);
        } catch (Exception e) {
            Log.e("BadgeResetTask", e.getLocalizedMessage(), e);
        }
        GameState.earnedBadgeCount = 0;
    }
}
