/*
 * Round-trips an ErrorParcel built from a Throwable through a Parcel and CREATOR. It checks that
 * the message and code survive both for a CodedException and for a plain exception.
 */
package ads.support;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorParcelTest {
    private static ErrorParcel roundTrip(Throwable thrown) {
        Parcel parcel = Parcel.obtain();
        ErrorParcel.fromThrowable(thrown).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        ErrorParcel read = ErrorParcel.CREATOR.createFromParcel(parcel);
        // The read object no longer needs the Parcel, so the Parcel can be recycled before
        // returning.
        parcel.recycle();
        return read;
    }

    @Test
    public void codedExceptionKeepsMessageAndCode() {
        ErrorParcel read = roundTrip(new CodedException("No fill", 3));
        assertEquals("No fill", read.message);
        assertEquals(3, read.code);
    }

    @Test
    public void plainExceptionWithoutMessageTakesDescription() {
        // An exception without a message is kept under its class name, with code 1.
        ErrorParcel read = roundTrip(new IllegalStateException());
        assertEquals("java.lang.IllegalStateException", read.message);
        assertEquals(1, read.code);
    }
}
