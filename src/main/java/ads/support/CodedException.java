package ads.support;

/**
 * Carries an int code along with the message.
 */
public final class CodedException extends Exception {
    public final int code;

    public CodedException(String str, int i) {
        super(str);
        this.code = i;
    }
}
