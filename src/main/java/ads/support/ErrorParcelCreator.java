package ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import a4.c_2;

public final class ErrorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields up to the object end. Unknown ids are skipped, and missing fields keep null
        // or 0.
        int objectEnd = c_2.o(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            char c = (char) header;
            if (c == 1) {
                str = c_2.d(parcel, header);
            } else if (c != 2) {
                c_2.n(parcel, header);
            } else {
                i = c_2.k(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object end.
        c_2.h(parcel, objectEnd);
        return new ErrorParcel(str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorParcel[i];
    }
}
