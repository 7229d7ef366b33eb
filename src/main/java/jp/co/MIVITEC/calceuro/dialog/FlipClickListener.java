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
		var billImage = dialog.billImages[index];
		var flipped = dialog.billFlipped[index];
		var frontId = dialog.billFrontIds[index];
		var backId = dialog.billBackIds[index];
		// Sets the face that billFlipped says is showing before the turn; the update listener
		// swaps it as the angle passes the mark.
		var faceId = flipped ? frontId : backId;
		billImage.setImageResource(faceId);
		dialog.billAnimators[index].start();
		// Resets the mark of this bill only, so another bill already turning keeps its own.
		dialog.billAngles[index] = 90.0F;
	}
}
