/*
 * Click handler that dismisses the AboutAppDialog it was given; that dialog attaches it to its
 * close button.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final AboutAppDialog dialog;

	public DismissClickListener(AboutAppDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
