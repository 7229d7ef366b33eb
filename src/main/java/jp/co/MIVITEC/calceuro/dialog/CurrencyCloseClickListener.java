/*
 * Click handler that dismisses the CurrencyListDialog it was given; that dialog attaches it to its
 * close button.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

public final class CurrencyCloseClickListener implements View.OnClickListener {
	public final CurrencyListDialog dialog;

	public CurrencyCloseClickListener(CurrencyListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
