package listener;

import android.view.ViewTreeObserver;

import jp.co.MIVITEC.calceuro.view.MoneyImageView;

/**
 * Runs once, on a piece's first layout: it removes itself, since QuizActivity.onStart has already
 * given the piece its size times the currency image size.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final MoneyImageView view;

	public LayoutListener(MoneyImageView view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
