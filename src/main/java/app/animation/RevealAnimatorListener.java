package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Relays animator start and end to the target; a cancelled animation still reaches
 * destroyCircularRevealCache through onAnimationEnd.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        target.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        target.destroyCircularRevealCache();
    }
}
