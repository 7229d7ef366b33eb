/*
 * Pages through an array of CoinInfo entries in one dialog. The index field picks the entry, and
 * updateViews copies that entry's title, two texts and image into the views. The previous and next
 * listeners change the index and call updateViews; the close listener dismisses the dialog. The
 * same array goes to the dialog and to both paging listeners, so their wrap bounds match coins.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.CoinInfo;

import java.util.Objects;

import jp.co.MIVITEC.calceuro.R;

public final class InfoDialog extends Dialog {
	public final CoinInfo[] coins;
	public final TextView titleView;
	public final TextView text1View;
	public final ImageView imageView;
	public final TextView text2View;
	/**
	 * Starts at 0, so the first entry is shown when the dialog opens; the paging listeners keep it
	 * between 0 and length - 1.
	 */
	public int index = 0;

	public InfoDialog(final Context context, CoinInfo[] coinInfos) {
		super(context, R.style.Theme_InfoDialog);
		this.setContentView(R.layout.dialog_info);

		final Window window = this.getWindow();
		Objects.requireNonNull(window);
		window.setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		this.coins = coinInfos;
		this.titleView = this.findViewById(R.id.dialog_title);
		this.text1View = this.findViewById(R.id.dialog_text1);
		this.imageView = this.findViewById(R.id.dialog_image);
		this.text2View = this.findViewById(R.id.dialog_text2);

		final Button prevButton = this.findViewById(R.id.dialog_prev_button);
		final Button nextButton = this.findViewById(R.id.dialog_next_button);
		final Button closeButton = this.findViewById(R.id.dialog_close_button);

		// Fills the views before any button can be pressed.
		this.updateViews();
		prevButton.setOnClickListener(new PrevClickListener(this, coinInfos));
		nextButton.setOnClickListener(new NextClickListener(this, coinInfos));
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	public final void updateViews() {
		// An empty array fails here with ArrayIndexOutOfBoundsException, while the dialog is still
		// being built.
		final CoinInfo coinInfo = this.coins[this.index];
		this.titleView.setText(coinInfo.title);
		this.text1View.setText(coinInfo.text1);
		this.imageView.setImageResource(coinInfo.imageResId);
		this.text2View.setText(coinInfo.text2);
	}
}
