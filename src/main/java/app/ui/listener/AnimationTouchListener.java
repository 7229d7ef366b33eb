/*
 * Plays one fixed Animation on the touched view for every touch event and returns true. Because
 * the event is consumed, the view's own touch and click handling never gets it.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public final class AnimationTouchListener implements View.OnTouchListener {
    public final Animation animation;

    public AnimationTouchListener(final Animation animation) {
        this.animation = animation;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        view.startAnimation(animation);
        return true;
    }
}
