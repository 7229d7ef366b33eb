package f;

import android.app.Activity;
import android.app.ActionBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

// Stand-in for AppCompat's ActionBarDrawerToggle: a drawer listener keeping the activity's home
// button shown and described as opening or closing the drawer.
public class b_2 implements DrawerLayout.d_2 {
    public final Delegate a;
    private final DrawerLayout drawerLayout;

    public b_2(Activity activity, DrawerLayout drawerLayout) {
        this.a = new Delegate(activity);
        this.drawerLayout = drawerLayout;
    }

    // syncState
    public void f() {
        ActionBar bar = a.activity.getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeActionContentDescription(
                DrawerLayout.q(drawerLayout.f(GravityCompat.START)) ? "Close drawer" : "Open drawer");
    }

    @Override
    public void c(float slideOffset) {
    }

    @Override
    public void a() {
        f();
    }

    @Override
    public void b() {
        f();
    }

    @Override
    public void d() {
    }

    // The toggle's hold on the activity's action bar.
    public static final class Delegate {
        final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        // Takes the up indicator from the (possibly changed) theme again.
        public void c() {
            activity.getActionBar().setHomeAsUpIndicator(0);
        }
    }
}
