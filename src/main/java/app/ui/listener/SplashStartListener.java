/*
 * Supplies a SplashCallback that takes no action when execute() is called.
 */
package app.ui.listener;

import splash.SplashCallback;

public final class SplashStartListener implements SplashCallback {
    @Override
    public void execute() {
        // Nothing to do.
    }
}
