package ui.theme;

import android.content.Context;

import jp.co.MIVITEC.calceuro.R;

import ui.attrs.ThemeBooleans;
import ui.colors.ThemeColors;

public final class ElevationOverlayConfig {
    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int roundedOffset = ((int) Math.round(5.1000000000000005d));
    public final int accentOverlayColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    /**
     * Each color falls back to 0 and the flag to false when the theme leaves the attribute unset.
     * density is the display scale factor, e.g. 2.0.
     */
    public ElevationOverlayConfig(Context context) {
        boolean z = ThemeBooleans.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        int color = ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int color2 = ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int color3 = ThemeColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = z;
        this.overlayColor = color;
        this.accentOverlayColor = color2;
        this.surfaceColor = color3;
    }
}
