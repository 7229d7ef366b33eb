// Stand-in for the ad SDK's safe-parcel writer (static x/s/p/B). A field is a header int (id in
// the low 16 bits, size in the high 16) and its value; a sized block (x ... B) has 0xFFFF in the
// high bits and its size in the next int. a4.c_2 reads this format. The instance made by
// app.di.AppComponent carries nothing.
package androidx.activity;

import android.os.Parcel;

public class x_2 {
    public x_2(Object owner) {
    }

    /** Starts a sized block with the given id; returns the position B needs. */
    public static int x(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the block begun at start by writing its size. */
    public static void B(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void s(Parcel parcel, int id, String value) {
        int start = x(parcel, id);
        parcel.writeString(value);
        B(parcel, start);
    }

    public static void p(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }
}
