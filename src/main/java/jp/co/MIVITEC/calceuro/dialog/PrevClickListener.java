/*
 * Click handler that moves the InfoDialog to its previous entry, wraps around at the start, and
 * redraws the views.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

import app.di.CoinInfo;

public final class PrevClickListener implements View.OnClickListener {
	public final InfoDialog dialog;
	public final CoinInfo[] coinInfos;

	public PrevClickListener(InfoDialog dialog, CoinInfo[] coinInfos) {
		this.dialog = dialog;
		this.coinInfos = coinInfos;
	}

	@Override
	public final void onClick(View view) {
		final int oldIndex = dialog.index;
		final int newIndex = oldIndex - 1;
		// With three entries, index 0 becomes -1, so it wraps to 2.
		dialog.index = (newIndex < 0) ? coinInfos.length - 1 : newIndex;
		dialog.updateViews();
	}
}
