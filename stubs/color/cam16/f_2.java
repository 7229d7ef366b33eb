package color.cam16;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Stand-in for AndroidX ResourcesCompat.getDrawable: a drawable from resources, styled by the
// theme when one is given.
public final class f_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
