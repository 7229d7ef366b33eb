/*
 * A click clears every badge's earned flag in the database and zeroes the shared earned-badge
 * count. It then shows a custom completion toast, dismisses the dialog task and finishes the
 * dialog's activity.
 */
package app.ui.listener;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.badge.BadgeDatabaseHelper;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.activity.BadgeActivity;

public final class ClearBadgesClickListener implements View.OnClickListener {
    public final BadgeActivity.ClearBadgeTask badgeTask;
    public final Context context;

    public ClearBadgesClickListener(final BadgeActivity.ClearBadgeTask badgeTask, final Context context) {
        this.badgeTask = badgeTask;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        // Reset the earned flag of every badge
        try (SQLiteDatabase db = new BadgeDatabaseHelper(badgeTask.getActivity().getApplicationContext())
                .getWritableDatabase()) {
            final ContentValues values = new ContentValues();
            values.put("earned_flag", Integer.valueOf(0));
            db.update("earned_badge", values, null, null);
        } catch (Exception e) {
            Log.e("BadgeActivity", e.getLocalizedMessage(), e);
        }

        // The shared count is zeroed to match the table, whether or not the update succeeded.
        GameState.earnedBadgeCount = 0;

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        final LayoutInflater inflater = badgeTask.getLayoutInflater();
        final View layout = inflater.inflate(R.layout.toast_badge_all_delete_complete,
                (ViewGroup) badgeTask.findViewById(R.id.badge_all_delete_complete_toast_layout));
        toast.setView(layout);
        toast.show();
        badgeTask.dismiss();

        // getActivity() is called again after dismiss, so the task must still return its activity
        // at that point.
        badgeTask.getActivity().finish();
    }
}
