/*
 * Shows one euro coin or banknote, choosing its denomination from its own view id when it is
 * built. The constructor tests that id against each id list in CoinViewIds in turn, and the first
 * list that holds it decides the denomination. That branch sets kind, loads a front and a back
 * drawable (for coins the back is picked at random from the matching array) and usually reads a
 * top margin dimension; the front is then shown. performClick can play a rotation animation, and
 * it puts the front back each time. The nested Drawable paints a rounded rectangle whose colour
 * and optional PorterDuff tint follow the drawable state.
 */
package jp.co.MIVITEC.calceuro.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.res.ResourcesCompat;

import coins.game.CoinDenomination;
import coins.game.CoinViewIds;
import coins.game.GameState;
import util.RandomGenerator;

import java.util.Arrays;

import jp.co.MIVITEC.calceuro.R;

public class MoneyImageView extends ImageFilterView {

	/**
	 * Back images for this coin; the constructor indexes it with
	 * random.nextInt(coin1ReverseIds.length), so entries can be added or removed without touching
	 * that call.
	 */
	public static int[] coin1ReverseIds = {R.drawable.coin_1_r_aut, R.drawable.coin_1_r_bel, R.drawable.coin_1_r_cyp,
			R.drawable.coin_1_r_deu, R.drawable.coin_1_r_esp, R.drawable.coin_1_r_est, R.drawable.coin_1_r_fin,
			R.drawable.coin_1_r_fra, R.drawable.coin_1_r_grc, R.drawable.coin_1_r_irl, R.drawable.coin_1_r_ita,
			R.drawable.coin_1_r_ltu, R.drawable.coin_1_r_lux, R.drawable.coin_1_r_mco, R.drawable.coin_1_r_mlt,
			R.drawable.coin_1_r_nld, R.drawable.coin_1_r_prt, R.drawable.coin_1_r_smr, R.drawable.coin_1_r_svk,
			R.drawable.coin_1_r_svn};
	public static int[] coin2ReverseIds = {R.drawable.coin_2_r_aut, R.drawable.coin_2_r_bel, R.drawable.coin_2_r_cyp,
			R.drawable.coin_2_r_deu, R.drawable.coin_2_r_esp, R.drawable.coin_2_r_est, R.drawable.coin_2_r_fin,
			R.drawable.coin_2_r_fra, R.drawable.coin_2_r_grc, R.drawable.coin_2_r_irl, R.drawable.coin_2_r_ita,
			R.drawable.coin_2_r_ltu, R.drawable.coin_2_r_lux, R.drawable.coin_2_r_mco, R.drawable.coin_2_r_mlt,
			R.drawable.coin_2_r_nld, R.drawable.coin_2_r_prt, R.drawable.coin_2_r_smr, R.drawable.coin_2_r_svk,
			R.drawable.coin_2_r_svn};
	public static int[] coin5ReverseIds = {R.drawable.coin_5_r_aut, R.drawable.coin_5_r_bel, R.drawable.coin_5_r_cyp,
			R.drawable.coin_5_r_deu, R.drawable.coin_5_r_esp, R.drawable.coin_5_r_est, R.drawable.coin_5_r_fin,
			R.drawable.coin_5_r_fra, R.drawable.coin_5_r_grc, R.drawable.coin_5_r_irl, R.drawable.coin_5_r_ita,
			R.drawable.coin_5_r_ltu, R.drawable.coin_5_r_lux, R.drawable.coin_5_r_mco, R.drawable.coin_5_r_mlt,
			R.drawable.coin_5_r_nld, R.drawable.coin_5_r_prt, R.drawable.coin_5_r_smr, R.drawable.coin_5_r_svk,
			R.drawable.coin_5_r_svn};
	public static int[] coin10ReverseIds = {R.drawable.coin_10_r_aut, R.drawable.coin_10_r_bel, R.drawable.coin_10_r_cyp,
			R.drawable.coin_10_r_deu, R.drawable.coin_10_r_esp, R.drawable.coin_10_r_est, R.drawable.coin_10_r_fin,
			R.drawable.coin_10_r_fra, R.drawable.coin_10_r_grc, R.drawable.coin_10_r_irl, R.drawable.coin_10_r_ita,
			R.drawable.coin_10_r_ltu, R.drawable.coin_10_r_lux, R.drawable.coin_10_r_mco, R.drawable.coin_10_r_mlt,
			R.drawable.coin_10_r_nld, R.drawable.coin_10_r_prt, R.drawable.coin_10_r_smr, R.drawable.coin_10_r_svk,
			R.drawable.coin_10_r_svn};
	public static int[] coin20ReverseIds = {R.drawable.coin_20_r_aut, R.drawable.coin_20_r_bel, R.drawable.coin_20_r_cyp,
			R.drawable.coin_20_r_deu, R.drawable.coin_20_r_esp, R.drawable.coin_20_r_est, R.drawable.coin_20_r_fin,
			R.drawable.coin_20_r_fra, R.drawable.coin_20_r_grc, R.drawable.coin_20_r_irl, R.drawable.coin_20_r_ita,
			R.drawable.coin_20_r_ltu, R.drawable.coin_20_r_lux, R.drawable.coin_20_r_mco, R.drawable.coin_20_r_mlt,
			R.drawable.coin_20_r_nld, R.drawable.coin_20_r_prt, R.drawable.coin_20_r_smr, R.drawable.coin_20_r_svk,
			R.drawable.coin_20_r_svn};
	public static int[] coin50ReverseIds = {R.drawable.coin_50_r_aut, R.drawable.coin_50_r_bel, R.drawable.coin_50_r_cyp,
			R.drawable.coin_50_r_deu, R.drawable.coin_50_r_esp, R.drawable.coin_50_r_est, R.drawable.coin_50_r_fin,
			R.drawable.coin_50_r_fra, R.drawable.coin_50_r_grc, R.drawable.coin_50_r_irl, R.drawable.coin_50_r_ita,
			R.drawable.coin_50_r_ltu, R.drawable.coin_50_r_lux, R.drawable.coin_50_r_mco, R.drawable.coin_50_r_mlt,
			R.drawable.coin_50_r_nld, R.drawable.coin_50_r_prt, R.drawable.coin_50_r_smr, R.drawable.coin_50_r_svk,
			R.drawable.coin_50_r_svn};
	/**
	 * This array and coin200ReverseIds hold 22 entries against 20 in the smaller coin arrays,
	 * which is why each lookup uses its own array's length and never a shared count.
	 */
	public static int[] coin100ReverseIds = {R.drawable.coin_100_r_aut, R.drawable.coin_100_r_bel, R.drawable.coin_100_r_cyp,
			R.drawable.coin_100_r_deu, R.drawable.coin_100_r_esp, R.drawable.coin_100_r_est, R.drawable.coin_100_r_fin,
			R.drawable.coin_100_r_fra, R.drawable.coin_100_r_grc, R.drawable.coin_100_r_irl, R.drawable.coin_100_r_ita,
			R.drawable.coin_100_r_ltu, R.drawable.coin_100_r_lux, R.drawable.coin_100_r_lva, R.drawable.coin_100_r_mco,
			R.drawable.coin_100_r_mlt, R.drawable.coin_100_r_nld, R.drawable.coin_100_r_prt, R.drawable.coin_100_r_smr,
			R.drawable.coin_100_r_svk, R.drawable.coin_100_r_svn, R.drawable.coin_100_r_vat};
	public static int[] coin200ReverseIds = {R.drawable.coin_200_r_aut, R.drawable.coin_200_r_bel, R.drawable.coin_200_r_cyp,
			R.drawable.coin_200_r_deu, R.drawable.coin_200_r_esp, R.drawable.coin_200_r_est, R.drawable.coin_200_r_fin,
			R.drawable.coin_200_r_fra, R.drawable.coin_200_r_grc, R.drawable.coin_200_r_irl, R.drawable.coin_200_r_ita,
			R.drawable.coin_200_r_ltu, R.drawable.coin_200_r_lux, R.drawable.coin_200_r_lva, R.drawable.coin_200_r_mco,
			R.drawable.coin_200_r_mlt, R.drawable.coin_200_r_nld, R.drawable.coin_200_r_prt, R.drawable.coin_200_r_smr,
			R.drawable.coin_200_r_svk, R.drawable.coin_200_r_svn, R.drawable.coin_200_r_vat};

	/**
	 * Pixel value from Resources.getDimension; it stays 0 for the 200 and 0 bills, whose branches
	 * never set it, and for an id that matches no branch.
	 */
	public float marginTop;
	public Context context;
	public Resources resources;

	/**
	 * Shown right after construction and again on every click.
	 */
	public Drawable frontDrawable;
	public Drawable backDrawable;
	/**
	 * Each view owns its own generator, so views of the same denomination can draw different
	 * backs.
	 */
	public RandomGenerator random = new RandomGenerator();
	/**
	 * Loaded on the first click made while GameState.rotatingAnimOn is true, then reused by later
	 * clicks.
	 */
	public Animation rotateAnimation;

	/**
	 * Stays null when the view id matches no branch; toString then returns an empty string.
	 */
	public CoinDenomination kind;

	@Override
	public final String toString() {
		// Builds the euro sign followed by kind.value.
		return kind != null ? "\u20ac" + kind.value : "";
	}

	/**
	 * Must be inflated from XML with an android:id, because the denomination comes from the id;
	 * with no match, kind and frontDrawable stay null and the view shows no image.
	 */
	public MoneyImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		resources = context.getResources();

		// The super constructor has already read android:id from attributeSet, so the id is
		// available here.
		int viewId = getId();

		// Boxing is needed because Arrays.asList on an int[] gives a one-element List<int[]>,
		// whose contains(viewId) would always be false; branches are tried in order, so an id
		// present in two lists takes the earlier one.
		if (Arrays.asList(toIntegerArray(CoinViewIds.coin1Views)).contains(viewId)) {
			// 1 coin
			kind = CoinDenomination.COIN_1;
			// Example: with 20 entries, a draw of 3 gives coin_1_r_deu as the back.
			setDrawables(R.drawable.coin_1_o, coin1ReverseIds[random.nextInt(coin1ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_1_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin2Views)).contains(viewId)) {
			// 2 coin
			kind = CoinDenomination.COIN_2;
			setDrawables(R.drawable.coin_2_o, coin2ReverseIds[random.nextInt(coin2ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_2_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin5Views)).contains(viewId)) {
			// 5 coin
			kind = CoinDenomination.COIN_5;
			setDrawables(R.drawable.coin_5_o, coin5ReverseIds[random.nextInt(coin5ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_5_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin10Views)).contains(viewId)) {
			// 10 coin
			kind = CoinDenomination.COIN_10;
			setDrawables(R.drawable.coin_10_o, coin10ReverseIds[random.nextInt(coin10ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_10_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin20Views)).contains(viewId)) {
			// 20 coin
			kind = CoinDenomination.COIN_20;
			setDrawables(R.drawable.coin_20_o, coin20ReverseIds[random.nextInt(coin20ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_20_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin50Views)).contains(viewId)) {
			// 50 coin
			kind = CoinDenomination.COIN_50;
			setDrawables(R.drawable.coin_50_o, coin50ReverseIds[random.nextInt(coin50ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_50_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin100Views)).contains(viewId)) {
			// 100 coin
			kind = CoinDenomination.COIN_100;
			setDrawables(R.drawable.coin_100_o, coin100ReverseIds[random.nextInt(coin100ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_100_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.coin200Views)).contains(viewId)) {
			// 200 coin
			kind = CoinDenomination.COIN_200;
			setDrawables(R.drawable.coin_200_o, coin200ReverseIds[random.nextInt(coin200ReverseIds.length)]);
			marginTop = resources.getDimension(R.dimen.coin_200_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.bill5Views)).contains(viewId)) {
			// 5 bill
			kind = CoinDenomination.BILL_5;
			setDrawables(R.drawable.bill_5_o, R.drawable.bill_5_r);
			marginTop = resources.getDimension(R.dimen.bill_5_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.bill10Views)).contains(viewId)) {
			// 10 bill
			kind = CoinDenomination.BILL_10;
			setDrawables(R.drawable.bill_10_o, R.drawable.bill_10_r);
			marginTop = resources.getDimension(R.dimen.bill_10_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.bill20Views)).contains(viewId)) {
			// 20 bill
			kind = CoinDenomination.BILL_20;
			setDrawables(R.drawable.bill_20_o, R.drawable.bill_20_r);
			marginTop = resources.getDimension(R.dimen.bill_20_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.bill50Views)).contains(viewId)) {
			// 50 bill
			kind = CoinDenomination.BILL_50;
			setDrawables(R.drawable.bill_50_o, R.drawable.bill_50_r);
			marginTop = resources.getDimension(R.dimen.bill_50_marginTop);

		} else if (Arrays.asList(toIntegerArray(CoinViewIds.bill100Views)).contains(viewId)) {
			// 100 bill
			kind = CoinDenomination.BILL_100;
			setDrawables(R.drawable.bill_100_o, R.drawable.bill_100_r);
			marginTop = resources.getDimension(R.dimen.bill_100_marginTop);

		} else if (viewId == R.id.bill_200) {
			// 200 bill
			kind = CoinDenomination.BILL_200;
			// No marginTop is read for this bill, so getMarginTop returns 0 for it.
			setDrawables(R.drawable.bill_200_o, R.drawable.bill_200_r);

		} else if (viewId == R.id.bill_0_KarlMarx) {
			// 0 euro bill
			kind = CoinDenomination.BILL_0;
			// Like the 200 bill, this one keeps marginTop at 0.
			setDrawables(R.drawable.bill_0_o, R.drawable.bill_0_r);
		}

		// show the front side
		setImageDrawable(frontDrawable);

		// listens once for the first layout; QuizActivity.onStart applies the currency image size
		getViewTreeObserver().addOnGlobalLayoutListener(new listener.LayoutListener(this));
	}

	/**
	 * Both ids are resolved with the context's theme and replace any drawables set before; an id
	 * with no resource makes ResourcesCompat.getDrawable throw Resources.NotFoundException.
	 */
	public final void setDrawables(int frontDrawableId, int backDrawableId) {
		frontDrawable = ResourcesCompat.getDrawable(resources, frontDrawableId, context.getTheme());
		backDrawable = ResourcesCompat.getDrawable(resources, backDrawableId, context.getTheme());
	}

	/**
	 * Copies each int into an Integer so the result can back a List<Integer>; an empty input gives
	 * an empty array, and a null input throws NullPointerException on array.length.
	 */
	public static Integer[] toIntegerArray(int[] array) {
		if (array.length == 0) {
			return new Integer[0];
		}
		Integer[] integer = new Integer[array.length];
		for (int i = 0; i < array.length; i++) {
			integer[i] = array[i];
		}
		return integer;
	}

	/**
	 * The animation runs only while the global flag is on, but the front image is restored on
	 * every click either way.
	 */
	@Override
	public final boolean performClick() {
		if (GameState.rotatingAnimOn) {

			if (rotateAnimation == null) {
				rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotating_anim);
				// Attaching it once keeps it tied to this view; startAnimation below restarts it
				// on each later click.
				setAnimation(rotateAnimation);
			}
			startAnimation(rotateAnimation);
		}
		setImageDrawable(frontDrawable);
		// Lets the base class run the click listener and report whether one handled the click.
		return super.performClick();
	}

	public CoinDenomination getKind() {
		return kind;
	}

	public float getMarginTop() {
		return marginTop;
	}

	/**
	 * Changes only the denomination that toString and getKind report; drawables and marginTop keep
	 * their values from construction.
	 */
	public void setKind(CoinDenomination kind) {
		this.kind = kind;
	}

	/**
	 * Fills its bounds with a rounded rectangle in the colour that colorList gives for the current
	 * state, with an optional tint filter built from tintList and tintMode.
	 */
	public static final class TintedRoundRectDrawable extends Drawable {

		/**
		 * Used as both corner radii when drawing and as the outline radius, so the shape and its
		 * outline match.
		 */
		public float cornerRadius;

		public final Paint paint;
		public final RectF rect;
		/**
		 * Integer copy of the bounds, kept for getOutline, which takes a Rect.
		 */
		public final Rect outlineBounds;

		/**
		 * The Drawable's tint list, which is used to set the tint on its Paint.
		 */
		public ColorStateList tintList;

		/**
		 * The blending mode used to apply the tint to the Drawable
		 */
		public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

		/**
		 * The color of the drawable's paint.
		 */
		public ColorStateList colorList;

		/**
		 * The PorterDuff tint filter, generated from the tint list and tinting mode.
		 */
		public PorterDuffColorFilter tintFilter;

		public TintedRoundRectDrawable(float cornerRadius, ColorStateList color) {
			this.cornerRadius = cornerRadius;

			// Anti-aliasing smooths the curved corners; dithering smooths gradients on low colour
			// depth.
			paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
			// Swapping a null colour for transparent keeps colorList non-null, which onStateChange
			// relies on.
			if (null == color) {
				color = ColorStateList.valueOf(Color.TRANSPARENT);
			}
			colorList = color;

			// Picks the colour for the state held at construction, falling back to the list's
			// default colour.
			final int[] drawableState = getState();
			paint.setColor(colorList.getColorForState(drawableState, colorList.getDefaultColor()));

			rect = new RectF();
			outlineBounds = new Rect();
		}

		/**
		 * Returns null when either the tint or the mode is missing, which turns tinting off;
		 * otherwise it uses the tint colour for the current state, transparent if none matches.
		 */
		public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
			if (tint == null || tintMode == null) {
				return null;
			}
			final int[] drawableState = getState();
			final int tintColor = tint.getColorForState(drawableState, Color.TRANSPARENT);
			return new PorterDuffColorFilter(tintColor, tintMode);
		}

		@Override
		public final int getOpacity() {
			// Always reports translucent, since rounded corners leave the corners of the bounds
			// unpainted.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public final boolean isStateful() {
			// Stateful if either colour list varies by state, so state changes reach
			// onStateChange.
			return (tintList != null && tintList.isStateful()) ||
					(colorList != null && colorList.isStateful()) ||
					super.isStateful();
		}

		@Override
		public final void draw(Canvas canvas) {
			boolean wrapped = false;
			final Paint p = paint;
			// The tint filter applies only when no explicit filter was given through
			// setColorFilter, so an explicit filter takes priority.
			if (tintFilter != null && p.getColorFilter() == null) {
				p.setColorFilter(tintFilter);
				wrapped = true;
			}
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, p);
			// Removing the filter after drawing keeps it from being mistaken for an explicit
			// filter on the next draw.
			if (wrapped) {
				p.setColorFilter(null);
			}
		}

		@Override
		public final void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}

		@Override
		public final void setColorFilter(ColorFilter colorFilter) {
			paint.setColorFilter(colorFilter);
		}

		@Override
		public final void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);
			// Falls back to the current bounds when called with null.
			if (bounds == null) {
				bounds = getBounds();
			}
			// Float copy used by drawRoundRect.
			rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
			outlineBounds.set(bounds);
		}

		@Override
		public final void getOutline(Outline outline) {
			outline.setRoundRect(outlineBounds, cornerRadius);
		}

		/**
		 * Returns true if the paint colour changed, and also whenever a tint list and mode are
		 * set, because the filter is rebuilt for the new state even when its colour is unchanged.
		 */
		@Override
		public final boolean onStateChange(int[] state) {
			boolean invalidateSelf = false;
			final int newColor = colorList.getColorForState(state, colorList.getDefaultColor());
			if (newColor != paint.getColor()) {
				invalidateSelf = true;
				paint.setColor(newColor);
			}

			if (tintList != null && tintMode != null) {
				tintFilter = createTintFilter(tintList, tintMode);
				invalidateSelf = true;
			}
			return invalidateSelf;
		}


		/**
		 * Rebuilding the filter with the current mode and redrawing makes a new tint show at once;
		 * a null tint removes the filter.
		 */
		@Override
		public final void setTintList(ColorStateList tint) {
			tintList = tint;
			tintFilter = createTintFilter(tint, tintMode);
			invalidateSelf();
		}

		/**
		 * Rebuilds with the current tint list; a null mode makes createTintFilter return null and
		 * disables tinting.
		 */
		@Override
		public final void setTintMode(PorterDuff.Mode tintMode) {
			this.tintMode = tintMode;
			tintFilter = createTintFilter(tintList, tintMode);
			invalidateSelf();
		}
	}
}
