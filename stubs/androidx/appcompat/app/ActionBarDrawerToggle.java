/*
 * Unlike AppCompat's toggle, this stub only shows the home button with fixed English descriptions,
 * draws no arrow, and ignores slide offsets.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

// Stand-in for AppCompat's ActionBarDrawerToggle: a drawer listener keeping the activity's home
// button shown and described as opening or closing the drawer.
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate activityImpl;
    private final DrawerLayout drawerLayout;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activityImpl = new Delegate(activity);
        this.drawerLayout = drawerLayout;
    }

    public void syncState() {
        ActionBar bar = activityImpl.activity.getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeActionContentDescription(
                drawerLayout.isDrawerOpen(drawerLayout.findDrawerWithGravity(GravityCompat.START))
                        ? "Close drawer" : "Open drawer");
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    // The toggle's hold on the activity's action bar.
    public static final class Delegate {
        final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        // The up indicator of the (possibly changed) theme.
        public Drawable getThemeUpIndicator() {
            TypedArray attrs = activity.obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
            Drawable indicator = attrs.getDrawable(0);
            attrs.recycle();
            return indicator;
        }
    }
}
