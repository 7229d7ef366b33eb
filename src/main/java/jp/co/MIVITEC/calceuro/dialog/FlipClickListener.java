package jp.co.MIVITEC.calceuro.dialog;

import android.view.View;

public final class FlipClickListener implements View.OnClickListener {
	public final CurrencyListDialog dialog;
	public final int index;

	public FlipClickListener(CurrencyListDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		final CurrencyListDialog dialog = this.dialog;
		var index = this.index;
		var currentId = dialog.billImages[index];
		var flipped = dialog.billFlipped[index];
		var frontBitmap = dialog.billFrontIds[index];
		var backBitmap = dialog.billBackIds[index];
		// Sets the face that billFlipped says is showing before the turn; the update listener
		// swaps it as the angle passes the mark.
		var bitmap = flipped ? frontBitmap : backBitmap;
		currentId.setImageResource(bitmap);
		dialog.billAnimators[index].start();
		// Resets the mark of this bill only, so another bill already turning keeps its own.
		dialog.billAngles[index] = 90.0F;
	}
}
