/*
 * Click handler that dismisses the InfoDialog it was given; InfoDialog attaches it to its close
 * button.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
	public final InfoDialog dialog;

	public CloseClickListener(InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
