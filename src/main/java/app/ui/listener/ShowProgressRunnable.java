/*
 * When run, finds the db_selecting_progressbar view in the owner's activity and makes it visible.
 * It must run on the UI thread, as Android view changes require.
 */
package app.ui.listener;

import android.view.View;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.activity.BadgeActivity;

public final class ShowProgressRunnable implements Runnable {
    public final BadgeActivity.BadgeProgressHost owner;

    public ShowProgressRunnable(final BadgeActivity.BadgeProgressHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final View progressBar = owner.getActivity().findViewById(R.id.db_selecting_progressbar);
        progressBar.setVisibility(View.VISIBLE);
    }
}
