// Stand-in for the ad SDK's error mapping: a CodedException keeps its code, anything else is an
// internal error (1); the message is the throwable's class name.
package app.di;

import ads.client.ErrorDetails;
import ads.support.CodedException;

public class ErrorInfo {
    public static ErrorDetails describe(Throwable thrown) {
        int code = thrown instanceof CodedException ? ((CodedException) thrown).code : 1;
        return new ErrorDetails(thrown.getClass().getName(), code);
    }
}
