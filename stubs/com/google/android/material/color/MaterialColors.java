package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

// Stand-in for Material's MaterialColors.getColor: the theme's colour for an attribute (a colour
// resource or a literal), or the default when the theme leaves it unset.
public final class MaterialColors {
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
