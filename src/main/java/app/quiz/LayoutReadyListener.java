package app.quiz;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.view.MoneyAreaLayout;

/**
 * Records the money area's size where the drag clamping (areaWidth, areaHeight) and the random
 * positions (GameState.moneyAreaWidth, moneyAreaHeight) read it. Until the area's first layout
 * the screen's size stands in, so the bounds are positive for the first quest.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuizActivity activity;
    public final MoneyAreaLayout moneyArea;

    public LayoutReadyListener(final QuizActivity activity, final MoneyAreaLayout moneyArea) {
        this.activity = activity;
        this.moneyArea = moneyArea;
        if (moneyArea.getWidth() > 0) {
            onGlobalLayout();
        } else {
            final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            record(metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (moneyArea.getWidth() > 0 && moneyArea.getHeight() > 0) {
            record(moneyArea.getWidth(), moneyArea.getHeight());
        }
    }

    private void record(final int width, final int height) {
        activity.areaWidth = width;
        activity.areaHeight = height;
        GameState.moneyAreaWidth = width;
        GameState.moneyAreaHeight = height;
    }
}
