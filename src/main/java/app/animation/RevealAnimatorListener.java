package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Relays animator start and end to the target; a cancelled animation still reaches
 * onRevealAnimationEnd through onAnimationEnd.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        target.onRevealAnimationStart();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        target.onRevealAnimationEnd();
    }
}
