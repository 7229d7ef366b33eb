package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

// Stand-in for AppCompat's WindowDecorActionBar: the screens style it through its container
// view, its decor toolbar, its context and setDisplayOptions; all of it goes to the platform
// ActionBar.
public final class WindowDecorActionBar {
    public final Activity context;
    public final Bar containerView = new Bar();
    public final Bar decorToolbar = containerView;

    public WindowDecorActionBar(Activity activity) {
        this.context = activity;
    }

    public void setDisplayOptions(int options, int mask) {
        context.getActionBar().setDisplayOptions(options, mask);
    }

    public final class Bar {
        public void setPrimaryBackground(Drawable background) {
            context.getActionBar().setBackgroundDrawable(background);
        }

        public void setTitle(CharSequence title) {
            context.getActionBar().setTitle(title);
        }
    }
}
