/*
 * Parcelable error record of a message and an int code, written as a safe-parcel object whose
 * field ids 1 and 2 ErrorParcelCreator reads back.
 */
package ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.di.ErrorInfo;

import ads.client.ErrorDetails;

public final class ErrorParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ErrorParcel> CREATOR = new ErrorParcelCreator();
    public final String message;
    public final int code;

    public static ErrorParcel fromThrowable(Throwable thrown) {
        ErrorDetails details = ErrorInfo.describe(thrown);
        // The throwable's own message wins unless it is null or empty; the code always comes from
        // ErrorInfo.describe.
        String message = Strings.isNullOrEmpty(thrown.getMessage()) ? details.message : thrown.getMessage();
        return new ErrorParcel(message, details.code);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String message = this.message;
        // finishObjectHeader needs the start position returned here.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, message);
        SafeParcelWriter.writeInt(dest, 2, this.code);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    public ErrorParcel(String message, int code) {
        // Null becomes "", so message is never null after construction.
        this.message = message == null ? "" : message;
        this.code = code;
    }
}
