package com.google.android.material.circularreveal;

import android.animation.TypeEvaluator;
import android.util.Property;

// Stand-in for Material's CircularRevealWidget: a view whose circular reveal (centre and radius)
// is read and set by CircularRevealProperty, tweened by CircularRevealEvaluator, and told when a
// reveal animation starts (buildCircularRevealCache) and ends (destroyCircularRevealCache).
public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    /**
     * Fields here are final with no setters, unlike Material's RevealInfo, whose fields can be
     * changed.
     */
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

    final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {
        public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty();

        private CircularRevealProperty() {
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

    final class CircularRevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final CircularRevealEvaluator CIRCULAR_REVEAL = new CircularRevealEvaluator();

        /**
         * Allocates a new RevealInfo per call, unlike Material, which fills and returns one shared
         * instance.
         */
        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            return new RevealInfo(
                    start.centerX + fraction * (end.centerX - start.centerX),
                    start.centerY + fraction * (end.centerY - start.centerY),
                    start.radius + fraction * (end.radius - start.radius));
        }
    }
}
