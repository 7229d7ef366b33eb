/*
 * Checked exception that carries a message plus an int code for callers.
 */
package ads.support;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }
}
