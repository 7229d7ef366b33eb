/*
 * Checks CAM16 conversion. The hue, chroma and lightness of sRGB red are compared against known
 * values. For seven colours, fromInt followed by toArgb under the default viewing conditions must
 * return the same ARGB, and rebuilding from J, C and h must give the same J*, a* and b* within
 * 0.001.
 */
package color.cam16;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cam16ColorTest {
    @Test
    public void fromIntRoundTripsAndFromJchAgrees() {
        Cam16Color red = Cam16Color.fromInt(0xFFFF0000);
        // CAM16 of sRGB red under the default viewing conditions.
        assertEquals(27.41f, red.h, 0.05f);
        assertEquals(113.36f, red.c, 0.1f);
        assertEquals(46.45f, red.j, 0.05f);
        // Primaries, white, black, mid grey and one mixed colour cover both ends of the lightness
        // range as well as saturated and neutral hues.
        for (int argb : new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF, 0xFF000000, 0xFF808080, 0xFF3A7BD5}) {
            Cam16Color cam = Cam16Color.fromInt(argb);
            assertEquals(argb, cam.toArgb(ViewingConditions.DEFAULT));
            Cam16Color jch = Cam16Color.fromJch(cam.j, cam.c, cam.h);
            assertEquals(cam.jStar, jch.jStar, 1e-3f);
            assertEquals(cam.aStar, jch.aStar, 1e-3f);
            assertEquals(cam.bStar, jch.bStar, 1e-3f);
        }
    }
}
