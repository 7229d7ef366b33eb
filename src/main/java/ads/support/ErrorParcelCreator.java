/*
 * Rebuilds an ErrorParcel from the safe-parcel format written by ErrorParcel.writeToParcel.
 */
package ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ErrorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults when a field is absent: code 0 and a null message, which the constructor turns
        // into "".
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id; 1 is
            // the message, 2 the code, and any other id is skipped.
            char c = (char) header;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new ErrorParcel(str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorParcel[i];
    }
}
