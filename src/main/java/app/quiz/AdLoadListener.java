package app.quiz;

import ads.client.NativeAdListenerWrapper;

/**
 * Told of a loaded native ad. The quiz layouts hold no ad view, so a loaded ad is not shown.
 */
public final class AdLoadListener implements NativeAdListenerWrapper.Listener {
    public final QuizActivity activity;

    public AdLoadListener(final QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final Object ad) {
    }
}
