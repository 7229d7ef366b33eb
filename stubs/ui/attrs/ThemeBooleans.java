package ui.attrs;

import android.content.Context;
import android.util.TypedValue;

// Stand-in for Material's theme attribute look-up of a boolean: the theme's value, or the
// default when the theme leaves the attribute unset.
public final class ThemeBooleans {
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN
                ? value.data != 0 : defaultValue;
    }
}
