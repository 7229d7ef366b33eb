// Stand-in for the ad SDK's error description: a message and a code.
package ads.client;

public class ErrorDetails {
    public final String message;
    public final int code;

    public ErrorDetails(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
