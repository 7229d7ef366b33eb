package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;

import java.util.ArrayList;
import java.util.List;

// Stand-in for AndroidX DrawerLayout: a FrameLayout holding the screen and a drawer child with
// layout_gravity start; the drawer stays hidden until s() opens it and d() closes it, and the
// listeners hear each change.
public class DrawerLayout extends FrameLayout {
    // DrawerListener: c slide offset, a opened, b closed, d state changed.
    public interface d_2 {
        void c(float slideOffset);
        void a();
        void b();
        void d();
    }

    private final List<d_2> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == f(GravityCompat.START)) {
            child.setVisibility(GONE);
        }
    }

    public void a(d_2 listener) {
        listeners.add(listener);
    }

    // The child whose layout_gravity is the given side, or null.
    public View f(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public static boolean q(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void s() {
        move(true);
    }

    public void d() {
        move(false);
    }

    private void move(boolean open) {
        View drawer = f(GravityCompat.START);
        if (q(drawer) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (d_2 listener : listeners) {
            listener.d();
            listener.c(open ? 1f : 0f);
            if (open) {
                listener.a();
            } else {
                listener.b();
            }
        }
    }
}
