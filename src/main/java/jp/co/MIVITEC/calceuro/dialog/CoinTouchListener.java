/*
 * Touch handler for one coin image that passes every event to the dialog's GestureDetector at the
 * same index. It returns whether that detector consumed the event.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class CoinTouchListener implements View.OnTouchListener {
	public final CurrencyListDialog dialog;
	public final int index;

	public CoinTouchListener(CurrencyListDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The index must be within gestureDetectors, which has one entry per coin and is filled in
		// the CurrencyListDialog constructor.
		return this.dialog.gestureDetectors[this.index].onTouchEvent(event);
	}
}
