package app.animation;

import android.animation.TypeEvaluator;
import android.util.Property;

// Stand-in for Material's CircularRevealWidget: a view whose circular reveal (centre and radius)
// is read and set by RevealProperty, tweened by RevealEvaluator, and told when a reveal
// animation starts and ends.
public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void onRevealAnimationStart();

    void onRevealAnimationEnd();

    final class RevealInfo {
        public final float centerX;
        public final float centerY;
        public final float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    final class RevealProperty extends Property<CircularRevealWidget, RevealInfo> {
        public static final RevealProperty INSTANCE = new RevealProperty();

        private RevealProperty() {
            super(RevealInfo.class, "circularReveal");
        }

        @Override
        public RevealInfo get(CircularRevealWidget widget) {
            return widget.getRevealInfo();
        }

        @Override
        public void set(CircularRevealWidget widget, RevealInfo revealInfo) {
            widget.setRevealInfo(revealInfo);
        }
    }

    final class RevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final RevealEvaluator INSTANCE = new RevealEvaluator();

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            return new RevealInfo(
                    start.centerX + fraction * (end.centerX - start.centerX),
                    start.centerY + fraction * (end.centerY - start.centerY),
                    start.radius + fraction * (end.radius - start.radius));
        }
    }
}
