/*
 * Shows the bills and coins as images that turn on the Y axis while their picture swaps between
 * front and back. Each bill and each coin has a slot in parallel arrays that share one index: the
 * view, the face resource ids, the decoded bitmaps, an ObjectAnimator and, for coins, a
 * GestureDetector. A click on a bill (FlipClickListener) or a rightward fling on a coin
 * (CoinTouchListener, then FlingListener) starts that item's animator. The animator's update
 * listener compares the animated angle with the item's mark in billAngles or coinAngles. When the
 * angle passes the mark, the listener swaps the face, toggles billFlipped or coinFlipped, and
 * moves the mark on.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import util.RandomGenerator;

import java.util.Arrays;
import java.util.Objects;

import jp.co.MIVITEC.calceuro.R;

public final class CurrencyListDialog extends Dialog {
	/**
	 * Built in the constructor between the bill loop and the coin loop, and used there only to
	 * pick one back image for each coin.
	 */
	public final RandomGenerator random;

	/**
	 * Eight coin view ids; their order fixes the index used by every coin array below and by
	 * CoinTouchListener and FlingListener.
	 */
	public final static int[] coinIds = new int[]{
			R.id.kind_coin_1_img, R.id.kind_coin_2_img, R.id.kind_coin_5_img, R.id.kind_coin_10_img,
			R.id.kind_coin_20_img, R.id.kind_coin_50_img, R.id.kind_coin_100_img, R.id.kind_coin_200_img
	};
	/**
	 * Filled from coinIds in the constructor, in the same order.
	 */
	public final ImageView[] coinImages = new ImageView[coinIds.length];
	public final int[] coinFrontIds = new int[]{
			R.drawable.coin_1_o, R.drawable.coin_2_o, R.drawable.coin_5_o, R.drawable.coin_10_o,
			R.drawable.coin_20_o, R.drawable.coin_50_o, R.drawable.coin_100_o, R.drawable.coin_200_o
	};
	/**
	 * Decoded once per dialog from coinFrontIds and shown without mirroring.
	 */
	public final Bitmap[] coinFrontBitmaps = new Bitmap[coinIds.length];
	// @formatter:off
	public final int[][] coinBackIds = new int[][] {
		{
				R.drawable.coin_1_r_aut, R.drawable.coin_1_r_bel, R.drawable.coin_1_r_cyp, R.drawable.coin_1_r_deu,
				R.drawable.coin_1_r_esp, R.drawable.coin_1_r_est, R.drawable.coin_1_r_fin, R.drawable.coin_1_r_fra,
				R.drawable.coin_1_r_grc, R.drawable.coin_1_r_irl, R.drawable.coin_1_r_ita, R.drawable.coin_1_r_ltu,
				R.drawable.coin_1_r_lux, R.drawable.coin_1_r_mco, R.drawable.coin_1_r_mlt, R.drawable.coin_1_r_nld,
				R.drawable.coin_1_r_prt, R.drawable.coin_1_r_smr, R.drawable.coin_1_r_svk, R.drawable.coin_1_r_svn
		},
		{
				R.drawable.coin_2_r_aut, R.drawable.coin_2_r_bel, R.drawable.coin_2_r_cyp, R.drawable.coin_2_r_deu,
				R.drawable.coin_2_r_esp, R.drawable.coin_2_r_est, R.drawable.coin_2_r_fin, R.drawable.coin_2_r_fra,
				R.drawable.coin_2_r_grc, R.drawable.coin_2_r_irl, R.drawable.coin_2_r_ita, R.drawable.coin_2_r_ltu,
				R.drawable.coin_2_r_lux, R.drawable.coin_2_r_mco, R.drawable.coin_2_r_mlt, R.drawable.coin_2_r_nld,
				R.drawable.coin_2_r_prt, R.drawable.coin_2_r_smr, R.drawable.coin_2_r_svk, R.drawable.coin_2_r_svn
		},
		{
				R.drawable.coin_5_r_aut, R.drawable.coin_5_r_bel, R.drawable.coin_5_r_cyp, R.drawable.coin_5_r_deu,
				R.drawable.coin_5_r_esp, R.drawable.coin_5_r_est, R.drawable.coin_5_r_fin, R.drawable.coin_5_r_fra,
				R.drawable.coin_5_r_grc, R.drawable.coin_5_r_irl, R.drawable.coin_5_r_ita, R.drawable.coin_5_r_ltu,
				R.drawable.coin_5_r_lux, R.drawable.coin_5_r_mco, R.drawable.coin_5_r_mlt, R.drawable.coin_5_r_nld,
				R.drawable.coin_5_r_prt, R.drawable.coin_5_r_smr, R.drawable.coin_5_r_svk
		},
		{
				R.drawable.coin_10_r_aut, R.drawable.coin_10_r_bel, R.drawable.coin_10_r_cyp, R.drawable.coin_10_r_deu,
				R.drawable.coin_10_r_esp, R.drawable.coin_10_r_est, R.drawable.coin_10_r_fin, R.drawable.coin_10_r_fra,
				R.drawable.coin_10_r_grc, R.drawable.coin_10_r_irl, R.drawable.coin_10_r_ita, R.drawable.coin_10_r_ltu,
				R.drawable.coin_10_r_lux, R.drawable.coin_10_r_mco, R.drawable.coin_10_r_mlt, R.drawable.coin_10_r_nld,
				R.drawable.coin_10_r_prt, R.drawable.coin_10_r_smr, R.drawable.coin_10_r_svk, R.drawable.coin_10_r_svn
		},
		{
				R.drawable.coin_20_r_aut, R.drawable.coin_20_r_bel, R.drawable.coin_20_r_cyp, R.drawable.coin_20_r_deu,
				R.drawable.coin_20_r_esp, R.drawable.coin_20_r_est, R.drawable.coin_20_r_fin, R.drawable.coin_20_r_fra,
				R.drawable.coin_20_r_grc, R.drawable.coin_20_r_irl, R.drawable.coin_20_r_ita, R.drawable.coin_20_r_ltu,
				R.drawable.coin_20_r_lux, R.drawable.coin_20_r_mco, R.drawable.coin_20_r_mlt, R.drawable.coin_20_r_nld,
				R.drawable.coin_20_r_prt, R.drawable.coin_20_r_smr, R.drawable.coin_20_r_svk, R.drawable.coin_20_r_svn
		},
		{
				R.drawable.coin_50_r_aut, R.drawable.coin_50_r_bel, R.drawable.coin_50_r_cyp, R.drawable.coin_50_r_deu,
				R.drawable.coin_50_r_esp, R.drawable.coin_50_r_est, R.drawable.coin_50_r_fin, R.drawable.coin_50_r_fra,
				R.drawable.coin_50_r_grc, R.drawable.coin_50_r_irl, R.drawable.coin_50_r_ita, R.drawable.coin_50_r_ltu,
				R.drawable.coin_50_r_lux, R.drawable.coin_50_r_mco, R.drawable.coin_50_r_mlt, R.drawable.coin_50_r_nld,
				R.drawable.coin_50_r_prt, R.drawable.coin_50_r_smr, R.drawable.coin_50_r_svk, R.drawable.coin_50_r_svn
		},
		{
				R.drawable.coin_100_r_aut, R.drawable.coin_100_r_bel, R.drawable.coin_100_r_cyp, R.drawable.coin_100_r_deu,
				R.drawable.coin_100_r_esp, R.drawable.coin_100_r_est, R.drawable.coin_100_r_fin, R.drawable.coin_100_r_fra,
				R.drawable.coin_100_r_grc, R.drawable.coin_100_r_irl, R.drawable.coin_100_r_ita, R.drawable.coin_100_r_ltu,
				R.drawable.coin_100_r_lux, R.drawable.coin_100_r_lva, R.drawable.coin_100_r_mco, R.drawable.coin_100_r_mlt,
				R.drawable.coin_100_r_nld, R.drawable.coin_100_r_prt, R.drawable.coin_100_r_smr, R.drawable.coin_100_r_svk,
				R.drawable.coin_100_r_svn, R.drawable.coin_100_r_vat
		},
		{
				R.drawable.coin_200_r_aut, R.drawable.coin_200_r_bel, R.drawable.coin_200_r_cyp, R.drawable.coin_200_r_deu,
				R.drawable.coin_200_r_esp, R.drawable.coin_200_r_est, R.drawable.coin_200_r_fin, R.drawable.coin_200_r_fra,
				R.drawable.coin_200_r_grc, R.drawable.coin_200_r_irl, R.drawable.coin_200_r_ita, R.drawable.coin_200_r_ltu,
				R.drawable.coin_200_r_lux, R.drawable.coin_200_r_lva, R.drawable.coin_200_r_mco, R.drawable.coin_200_r_mlt,
				R.drawable.coin_200_r_nld, R.drawable.coin_200_r_prt, R.drawable.coin_200_r_smr, R.drawable.coin_200_r_svk,
				R.drawable.coin_200_r_svn, R.drawable.coin_200_r_vat
		}
	};
	// @formatter:on
	public final Bitmap[] coinBackBitmaps = new Bitmap[coinIds.length];
	/**
	 * Each coin's animator is shared with its FlingListener, which starts it.
	 */
	public final ObjectAnimator[] coinAnimators = new ObjectAnimator[coinIds.length];
	/**
	 * Read by CoinTouchListener through the coin's index.
	 */
	public final GestureDetector[] gestureDetectors = new GestureDetector[coinIds.length];

	/**
	 * Five bill view ids; their order fixes the index for every bill array and for
	 * FlipClickListener.
	 */
	public final static int[] billIds = new int[]{
			R.id.kind_bill_5_img, R.id.kind_bill_10_img, R.id.kind_bill_20_img,
			R.id.kind_bill_50_img, R.id.kind_bill_100_img
	};
	public final ImageView[] billImages = new ImageView[billIds.length];
	public final int[] billFrontIds = new int[]{
			R.drawable.bill_5_o, R.drawable.bill_10_o, R.drawable.bill_20_o,
			R.drawable.bill_50_o, R.drawable.bill_100_o
	};
	/**
	 * The bill face bitmaps are decoded once, unmirrored; a mirrored copy is made at each swap.
	 */
	public final Bitmap[] billFrontBitmaps = new Bitmap[billIds.length];
	public final int[] billBackIds = new int[]{
			R.drawable.bill_5_r, R.drawable.bill_10_r, R.drawable.bill_20_r, R.drawable.bill_50_r,
			R.drawable.bill_100_r
	};
	public final Bitmap[] billBackBitmaps = new Bitmap[billIds.length];
	/**
	 * True means the next swap shows the back; the listener toggles it at each swap, and
	 * FlipClickListener reads it to pick the face it sets before turning.
	 */
	public final boolean[] billFlipped = new boolean[]{true, true, true, true, true};
	public final ObjectAnimator[] billAnimators = new ObjectAnimator[billIds.length];

	/**
	 * Sets the window size and builds each bill's and each coin's bitmaps, animator and listeners.
	 * Everything is ready before the dialog is shown.
	 */
	public CurrencyListDialog(final Context context) {
		super(context, R.style.Theme_CustomDialog);
		this.setContentView(R.layout.dialog_kind_currency_list);

		final Window window = this.getWindow();
		Objects.requireNonNull(window);
		window.setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// FLAG_NOT_FOCUSABLE keeps the window from taking input focus, as in the other dialogs.
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		final Button closeButton = this.findViewById(R.id.kind_currency_list_dialog_close_btn);
		closeButton.setOnClickListener(new CurrencyCloseClickListener(this));

		// mirrors the back faces so they read correctly once the view is turned around
		final var matrix = new Matrix();
		matrix.preScale(-1, 1);

		// Each pass reads billIds[i], billFrontIds[i] and billBackIds[i], so these arrays must
		// keep the same length and order.
		for (var i = 0; i < billIds.length; ++i) {
			this.billImages[i] = this.findViewById(CurrencyListDialog.billIds[i]);
			this.billFrontBitmaps[i] =
					BitmapFactory.decodeResource(context.getResources(), this.billFrontIds[i]);
			this.billBackBitmaps[i] =
					BitmapFactory.decodeResource(context.getResources(), this.billBackIds[i]);
			// With one target value, the animator takes the view's current rotationY as its start,
			// so a first run turns the bill from 0 to 180 degrees.
			this.billAnimators[i] =
					ObjectAnimator.ofFloat(this.billImages[i], "rotationY", 180.0F);
			this.billAnimators[i].setDuration(1000);
			// A copy of i that the anonymous listener can capture; each listener then serves
			// exactly one bill.
			final var index = i;
			this.billAnimators[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public final void onAnimationUpdate(ValueAnimator animation) {
					final var value = (float)animation.getAnimatedValue();
					// swap the face each time the rotation passes the next quarter turn mark
					if (value > billAngles[index]) {
						Bitmap bitmap;
						if (billFlipped[index]) {
							billFlipped[index] = false;
							// A new mirrored bitmap is made at every swap, so the image reads
							// correctly after the view has turned past 90 degrees.
							bitmap = Bitmap.createBitmap(
									billBackBitmaps[index], 0, 0,
									billBackBitmaps[index].getWidth(),
									billBackBitmaps[index].getHeight(),
									matrix, false);
							billImages[index].setImageBitmap(bitmap);
						} else {
							billFlipped[index] = true;
							bitmap = Bitmap.createBitmap(
									billFrontBitmaps[index], 0, 0,
									billFrontBitmaps[index].getWidth(),
									billFrontBitmaps[index].getHeight(),
									matrix, false);
							billImages[index].setImageBitmap(bitmap);
						}
						// With the mark at 90, a run from 0 to 180 swaps once at about 90 and
						// moves the mark to 180. The test is strictly greater and the run ends at
						// 180, so no second swap happens in that run.
						billAngles[index] += 90.0F;
					}
				}
			});
			// A bill click goes to FlipClickListener, which sets the face, starts this animator
			// and puts the mark back to 90.
			this.billImages[i].setOnClickListener(new FlipClickListener(this, i));
		}

		this.random = new RandomGenerator();

		for (var i = 0; i < coinIds.length; ++i) {
			this.coinImages[i] = this.findViewById(CurrencyListDialog.coinIds[i]);
			this.coinFrontBitmaps[i] =
					BitmapFactory.decodeResource(context.getResources(), this.coinFrontIds[i]);
			// Each row of coinBackIds has its own length (19, 20 or 22 ids), and that row's length
			// is the bound passed to nextInt. This picks one back image per coin for this dialog.
			this.coinBackBitmaps[i] = BitmapFactory.decodeResource(context.getResources(),
					this.coinBackIds[i][this.random.nextInt(this.coinBackIds[i].length)]);
			// The back bitmap is mirrored once here, so the coin listener can set it directly at
			// each swap.
			this.coinBackBitmaps[i] = Bitmap.createBitmap(
					this.coinBackBitmaps[i], 0, 0, this.coinBackBitmaps[i].getWidth(),
					this.coinBackBitmaps[i].getHeight(), matrix, false);
			// 4 * 90 * 5 = 1800 degrees, which is five full turns.
			this.coinAnimators[i] =
					ObjectAnimator.ofFloat(this.coinImages[i], "rotationY", 4 * 90 * 5.0F);
			// Five seconds, and the decelerating interpolator makes the spin slow down toward its
			// end.
			this.coinAnimators[i].setDuration(5 * 1000);
			this.coinAnimators[i].setInterpolator(new DecelerateInterpolator());
			final var index = i;
			this.coinAnimators[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public final void onAnimationUpdate(ValueAnimator animation) {
					final var value = (float)animation.getAnimatedValue();
					// swap the face each time the rotation passes the next half turn mark
					if (value > coinAngles[index]) {
						if (coinFlipped[index]) {
							coinFlipped[index] = false;
							coinImages[index].setImageBitmap(coinBackBitmaps[index]);
						} else {
							coinFlipped[index] = true;
							coinImages[index].setImageBitmap(coinFrontBitmaps[index]);
						}
						// The marks run 90, 270, 450 and so on up to 1710. A run from 0 to 1800
						// swaps ten times, starting from coinFlipped set to true, so it ends with
						// coinFlipped true and the front image set. At most one swap happens per
						// frame; a skipped mark is caught on a later frame.
						coinAngles[index] += 180.0F;
					}
				}
			});
			// Each coin gets its own detector, whose FlingListener holds that coin's animator and
			// index.
			this.gestureDetectors[i] =
					new GestureDetector(context, new FlingListener(this.coinAnimators[i], i));
			this.coinImages[i].setOnTouchListener(new CoinTouchListener(this, i));
		}
	}

	/**
	 * Each dialog keeps its own face state and marks, also after it closes.
	 */
	public final boolean[] coinFlipped = new boolean[coinIds.length];

	{
		// Instance initializers run before the constructor body whatever their place in the class.
		// The arrays are therefore filled before any listener built in the constructor can read
		// them.
		Arrays.fill(coinFlipped, true);
	}

	/**
	 * The next angle at which each item swaps its face; the listeners raise it, and FlingListener
	 * and FlipClickListener put it back to 90.
	 */
	public final float[] coinAngles = new float[coinIds.length];
	public final float[] billAngles = new float[billIds.length];

	{
		Arrays.fill(coinAngles, 90.0F);
		Arrays.fill(billAngles, 90.0F);
	}

	/**
	 * An inner class, so it can write coinAngles of the dialog that owns the coin.
	 */
	public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
		public final ObjectAnimator animator;
		public final int index;

		public FlingListener(ObjectAnimator animator, int index) {
			this.animator = animator;
			this.index = index;
		}

		@Override
		public final boolean onDown(MotionEvent e) {
			// Returning true makes the detector report the down event as consumed.
			// CoinTouchListener passes that on, so the view keeps receiving the gesture's later
			// events, and a fling needs those to be recognised.
			return true;
		}

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			var result = false;
			try {
				final var diffX = e2.getX() - e1.getX();
				// The velocity is in pixels per second. A 50-pixel drag at 600 px/s passes this
				// test; the same drag at 300 px/s does not, and false is returned.
				if (Math.abs(diffX) > 0 && Math.abs(velocityX) > 400) {
					// Only a rightward fling spins the coin. A leftward fling that passes the test
					// is still reported as handled but starts nothing.
					if (diffX > 0) {
						this.animator.start();
						// Only the coin that starts again gets its mark back at 90, so other coins
						// keep spinning in step.
						coinAngles[index] = 90.0F;
					}
					result = true;
				}
			} catch (Exception exception) {
				// Any exception while reading the events, for example a missing first event, is
				// printed, and the fling is reported as not handled.
				exception.printStackTrace();
			}
			return result;
		}
	}
}
