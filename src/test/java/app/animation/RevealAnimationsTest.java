/*
 * Checks that a circular reveal animator built for a test widget, with a RevealAnimatorListener
 * attached, builds the widget's reveal cache once when it starts, destroys it once when it ends,
 * and leaves the reveal radius at the requested end value.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevealAnimationsTest {
    /**
     * Counts buildCircularRevealCache calls in starts and destroyCircularRevealCache calls in
     * ends, and keeps the last RevealInfo set on it so the final radius can be read back.
     */
    static final class Widget extends View implements CircularRevealWidget {
        RevealInfo info = new RevealInfo(0f, 0f, 0f);
        int starts;
        int ends;

        Widget(Context context) {
            super(context);
        }

        @Override public RevealInfo getRevealInfo() { return info; }
        @Override public void setRevealInfo(RevealInfo revealInfo) { info = revealInfo; }
        @Override public void buildCircularRevealCache() { starts++; }
        @Override public void destroyCircularRevealCache() { ends++; }
    }

    @Test
    public void revealRunsListenerStartAndEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Widget widget = new Widget(activity);
        activity.setContentView(widget);
        Animator animator = RevealAnimations.createRevealAnimator(widget, 5f, 5f, 40f);
        animator.addListener(new RevealAnimatorListener(widget));
        animator.start();
        // idleFor moves the main looper's clock on by two seconds, running the animator's frames,
        // so an animator shorter than that has ended and its end callback has fired before the
        // counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, widget.starts);
        assertEquals(1, widget.ends);
        // The end radius passed above is 40, so once the animation has ended the widget must hold
        // exactly 40, with zero tolerance.
        assertEquals(40f, widget.info.radius, 0f);
    }
}
