/*
 * Each click steps PayActivity's carton background to the next drawable, wrapping after the last,
 * and stores the new index back in the activity.
 */
package app.ui.listener;

import android.view.View;

import jp.co.MIVITEC.calceuro.activity.PayActivity;

public final class BackgroundCycleClickListener implements View.OnClickListener {
    public final PayActivity activity;

    public BackgroundCycleClickListener(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        int cartonIndex = activity.cartonIndex;
        final int[] cartonDrawables = activity.cartonDrawables;
        // With 3 drawables, index 2 wraps to 0 and index 0 becomes 1.
        cartonIndex = cartonIndex + 1 == cartonDrawables.length ? 0 : ++cartonIndex;
        activity.cartonIndex = cartonIndex;
        final View cartonArea = activity.cartonArea;
        cartonArea.setBackgroundResource(cartonDrawables[cartonIndex]);
    }
}
