// Stand-in for the ad SDK's safe-parcel reader; reads what androidx.activity.x_2 writes.
package a4;

import android.os.Parcel;

public class c_2 {
    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int o(Parcel parcel) {
        int size = size(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static String d(Parcel parcel, int header) {
        int end = size(parcel, header) + parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static int k(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    /** Skips a field. */
    public static void n(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws unless reading stopped exactly at end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Read to " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
