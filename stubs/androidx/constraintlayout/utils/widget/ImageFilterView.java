package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for ConstraintLayout's ImageFilterView: an ImageView whose image is drawn through
// brightness, contrast and saturation factors (1 leaves the image as it is).
public class ImageFilterView extends ImageView {
	public float brightness = 1;
	public float contrast = 1;
	public float saturation = 1;

	public ImageFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
		applyColorMatrix();
	}

	public void setContrast(float contrast) {
		this.contrast = contrast;
		applyColorMatrix();
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
		applyColorMatrix();
	}

	/**
	 * Saturation first, then contrast around the middle grey, then brightness as a scale.
	 */
	public final void applyColorMatrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(saturation);
		float scale = contrast * brightness;
		float offset = 128 * (1 - contrast) * brightness;
		matrix.postConcat(new ColorMatrix(new float[] {
				scale, 0, 0, 0, offset,
				0, scale, 0, 0, offset,
				0, 0, scale, 0, offset,
				0, 0, 0, 1, 0}));
		setColorFilter(new ColorMatrixColorFilter(matrix));
	}
}
