package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

// Stand-in for Lottie's LottieAnimationView (a renderer, not rebuilt here): an ImageView that
// reads its animation's JSON from a raw resource and plays it as a plain progress animator;
// nothing is drawn from the JSON.
public class LottieAnimationView extends ImageView {
    public enum UserActionTaken { PLAY_OPTION }

    public final Set<UserActionTaken> userActionsTaken = new HashSet<>();
    public final LottieDrawable lottieDrawable = new LottieDrawable();
    public String composition;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As in Lottie's layouts, app:lottie_rawRes names the animation (declared in the app's attrs).
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { getResources().getIdentifier("lottie_rawRes", "attr", context.getPackageName()) });
        int rawRes = a.getResourceId(0, 0);
        a.recycle();
        if (rawRes != 0) {
            setAnimation(rawRes);
        }
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            composition = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Stands in for the LottieDrawable: playAnimation() plays the animation from its start.
    public final class LottieDrawable {
        public final ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);

        public void playAnimation() {
            progress.start();
        }
    }
}
