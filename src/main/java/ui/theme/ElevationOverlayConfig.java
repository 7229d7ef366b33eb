/*
 * Reads the theme's elevation-overlay flag, three colors and the screen density once, at
 * construction.
 */
package ui.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import jp.co.MIVITEC.calceuro.R;

import ui.attrs.ThemeBooleans;

public final class ElevationOverlayConfig {
    /**
     * Math.round(5.1000000000000005) rounds to the long 5, which is then cast to int.
     */
    public static final int roundedOffset = ((int) Math.round(5.1000000000000005d));
    public final int accentOverlayColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        this.elevationOverlayEnabled = ThemeBooleans.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        // MaterialColors.getColor returns the 0 default when the theme does not define the
        // attribute, and 0 as a color int is transparent.
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
