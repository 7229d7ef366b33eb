package app.quiz;

import app.di.dx;

/**
 * Told of a loaded native ad. The quiz layouts hold no ad view, so a loaded ad is not shown.
 */
public final class AdLoadListener implements dx.Listener {
    public final QuizActivity activity;

    public AdLoadListener(final QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final Object ad) {
    }
}
