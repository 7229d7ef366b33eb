/*
 * Unlike AndroidX DrawerLayout, this stub hides the drawer with GONE, switches at once without
 * animation, and closeDrawers closes only the start drawer.
 */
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
// layout_gravity start; the drawer stays hidden until openDrawer opens it and closeDrawers closes
// it, and the listeners hear each change.
public class DrawerLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
        void onDrawerStateChanged(int newState);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == findDrawerWithGravity(GravityCompat.START)) {
            child.setVisibility(GONE);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    // The child whose layout_gravity is the given side, or null.
    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        move(findDrawerWithGravity(gravity), true);
    }

    public void closeDrawers() {
        move(findDrawerWithGravity(GravityCompat.START), false);
    }

    /**
     * With no drawer at that gravity this throws NullPointerException, where AndroidX throws
     * IllegalArgumentException.
     */
    private void move(View drawer, boolean open) {
        if (isDrawerOpen(drawer) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerStateChanged(STATE_IDLE);
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
