/*
 * A single action with no arguments or result, run through execute.
 */
package splash;

public interface SplashCallback {
    void execute();
}
