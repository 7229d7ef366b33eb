/*
 * Click handler that moves the InfoDialog to its next entry, wraps around at the end, and redraws
 * the views.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

import app.di.CoinInfo;

public final class NextClickListener implements View.OnClickListener {
	public final InfoDialog dialog;
	public final CoinInfo[] coinInfos;

	public NextClickListener(InfoDialog dialog, CoinInfo[] coinInfos) {
		this.dialog = dialog;
		this.coinInfos = coinInfos;
	}

	@Override
	public final void onClick(View view) {
		final int oldIndex = dialog.index;
		final int newIndex = oldIndex + 1;
		// With three entries, index 2 becomes 3, which equals the length, so it wraps to 0.
		dialog.index = (newIndex == coinInfos.length) ? 0 : newIndex;
		dialog.updateViews();
	}
}
