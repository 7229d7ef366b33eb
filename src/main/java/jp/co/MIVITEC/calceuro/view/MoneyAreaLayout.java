package jp.co.MIVITEC.calceuro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds the money pieces. Its own requestLayout and invalidate are held back, so a piece moved
 * with layout() while dragged stays where it was put; superRequestLayout and superInvalidate
 * pass through when a new quest is placed.
 */
public class MoneyAreaLayout extends RelativeLayout {
	public MoneyAreaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void requestLayout() {
	}

	@Override
	public void invalidate() {
	}

	public final void superRequestLayout() {
		super.requestLayout();
	}

	public final void superInvalidate() {
		super.invalidate();
	}
}
