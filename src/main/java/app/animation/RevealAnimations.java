package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {

    /**
     * Animates the target's RevealInfo to the given center and finalRadius; on API 21 and up it
     * also clips the same view, so the target must be a View there.
     */
    public static Animator createRevealAnimator(
            CircularRevealWidget target, float centerX, float centerY, float finalRadius) {
        // Create an animator to update the reveal position to finalRadius.
        Animator revealAnimator =
                ObjectAnimator.ofObject(
                        target,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, finalRadius));

        // Pre-Lollipop, just return the simple reveal animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Ensure we have a non-null RevealInfo to animate from.
            CircularRevealWidget.RevealInfo info = target.getRevealInfo();
            // The platform reveal starts from the current RevealInfo radius, so callers set it
            // before this.
            if (info == null) {
                throw new IllegalStateException(
                        "Caller must set a non-null RevealInfo before calling this.");
            }

            // Create the platform circular reveal on the widget's view.
            Animator delegateAnimator =
                    ViewAnimationUtils.createCircularReveal(
                            (View) target,
                            (int) centerX,
                            (int) centerY,
                            info.radius,
                            finalRadius);

            // Return a wrapper AnimatorSet which runs the platform circular reveal together
            // with the reveal property animation on the CircularRevealWidget target.
            AnimatorSet compositeAnimator = new AnimatorSet();
            // The platform clip and the property animation start together and should share one
            // duration.
            compositeAnimator.playTogether(revealAnimator, delegateAnimator);
            return compositeAnimator;
        } else {
            // Below API 21 only the property animation runs.
            return revealAnimator;
        }
    }

}
