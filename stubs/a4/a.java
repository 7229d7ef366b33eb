// Stand-in for the ad SDK's base of safe-parcelable classes.
package a4;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
