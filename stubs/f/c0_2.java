package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;

// Stand-in for AppCompat's window action bar: the screens style it through its container d, its
// toolbar e, its context a_3 and e(options, mask); all of it goes to the platform ActionBar.
public final class c0_2 {
    public final Activity a_3;
    public final Bar d = new Bar();
    public final Bar e = d;

    public c0_2(Activity activity) {
        this.a_3 = activity;
    }

    // setDisplayOptions
    public void e(int options, int mask) {
        a_3.getActionBar().setDisplayOptions(options, mask);
    }

    public final class Bar {
        public void setPrimaryBackground(Drawable background) {
            a_3.getActionBar().setBackgroundDrawable(background);
        }

        public void setTitle(CharSequence title) {
            a_3.getActionBar().setTitle(title);
        }
    }
}
