/*
 * Converts packed ARGB colors to CAM16 hue, chroma, lightness and UCS coordinates, and back again.
 * fromInt runs the forward model under ViewingConditions.DEFAULT. fromJch builds a color directly
 * from given J, C and hue. toArgb runs the forward steps in reverse under caller-supplied
 * conditions and ends in Cam16Factory.xyzToColor. Every instance is immutable, and the static
 * builders share nothing but the DEFAULT conditions.
 */
package color.cam16;

import android.graphics.Color;

import graphics.Cam16Factory;

import util.ColorUtils;

/**
 * Color in the CAM16 color space.
 */
public final class Cam16Color {

    /**
     * The pipeline linearizes the channels, maps them to XYZ and then to CAM16 cone space, scales
     * by the adaptation factors rgbD and compresses. Hue, J, chroma and UCS values are derived
     * from the result. The alpha byte of argb is never read.
     */
    public static Cam16Color fromInt(final int argb) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        final float red = ColorUtils.linearized(Color.red(argb));
        final float green = ColorUtils.linearized(Color.green(argb));
        final float blue = ColorUtils.linearized(Color.blue(argb));

        final float[][] srgbToXyz = ColorUtils.SRGB_TO_XYZ;

        final float x = srgbToXyz[0][0] * red + srgbToXyz[0][1] * green + srgbToXyz[0][2] * blue;
        final float y = srgbToXyz[1][0] * red + srgbToXyz[1][1] * green + srgbToXyz[1][2] * blue;
        final float z = srgbToXyz[2][0] * red + srgbToXyz[2][1] * green + srgbToXyz[2][2] * blue;

        final float[][] xyzToCam16Rgb = ColorUtils.XYZ_TO_CAM16RGB;

        final float rT = xyzToCam16Rgb[0][0] * x + xyzToCam16Rgb[0][1] * y + xyzToCam16Rgb[0][2] * z;
        final float gT = xyzToCam16Rgb[1][0] * x + xyzToCam16Rgb[1][1] * y + xyzToCam16Rgb[1][2] * z;
        final float bT = xyzToCam16Rgb[2][0] * x + xyzToCam16Rgb[2][1] * y + xyzToCam16Rgb[2][2] * z;

        final float rD = viewingConditions.rgbD[0] * rT;
        final float gD = viewingConditions.rgbD[1] * gT;
        final float bD = viewingConditions.rgbD[2] * bT;

        // fl scales each magnitude, which is divided by 100 and raised to 0.42. The sign is
        // restored on the next lines, so negative channels stay negative.
        final float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);

        // The compression keeps each magnitude below 400; for example, rAF = 27.13 gives exactly
        // 200.
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // a and b are the opponent axes, u is the denominator used for t, and p2 is the achromatic
        // response that sets J.
        final float a = (float) (11.0 * rA - 12.0 * gA + bA) / 11.0f;
        final float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        final float radians = (float) Math.atan2(b, a);
        final float degrees = radians * 180.0f / (float) Math.PI;
        // atan2 returns -180 to 180 degrees, so negative angles get 360 added; b = -1 and a = 0
        // give -90, and thus h = 270.
        final float h = degrees < 0.0f
                ? degrees + 360.0f : degrees >= 360.0f
                        ? degrees - 360.0f : degrees;
        final float hRad = h * (float) Math.PI / 180.0f;
        // J reaches 100 when p2 times nbb equals aw.
        final float j = 100.0f * (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z);

        // Hue angle shifted for the eccentricity factor
        final float hPrime = h < 20.14 ? h + 360.0f : h;
        // Because the cosine lies between -1 and 1, e_hue always lies between 0.7 and 1.2.
        final float e_hue = 0.25f * (float) (Math.cos(hPrime * Math.PI / 180.0 + 2.0) + 3.8);
        final float p1 = e_hue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        final float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        // alpha is t raised to 0.9, times a factor from n. Chroma is alpha scaled by the square
        // root of J/100.
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);

        final float c = alpha * (float) Math.sqrt(j / 100.0);
        final float mT = c * viewingConditions.flRoot;

        // Colorfulness c times flRoot is compressed logarithmically into the UCS M; aStar and
        // bStar place M on the hue angle.
        final float m = (float) Math.log(mT * 0.0228f + 1.0f) * 43.85965f;
        final float aP = m * (float) Math.cos(hRad);
        final float bP = m * (float) Math.sin(hRad);

        // jStar for j = 100 is 170 / 1.7 = 100, and for j = 0 it is 0.
        return new Cam16Color(h, c, j, 1.7f * j / (0.007f * j + 1.0f), aP, bP);
    }

    /**
     * Takes J, C and hue in degrees without range checks and stores the hue as given, with no
     * wrapping. Only the UCS coordinates are computed, always under DEFAULT conditions, whatever
     * conditions toArgb is later given.
     */
    public static Cam16Color fromJch(final float jCam16, final float cCam16, final float hCam16) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        final float mT = viewingConditions.flRoot * cCam16;

        final float m = (float) Math.log(mT * 0.0228 + 1.0) * 43.85965f;
        final double hRad = (float) Math.PI * hCam16 / 180.0f;
        final float aP = m * (float) Math.cos(hRad);
        final float bP = m * (float) Math.sin(hRad);

        return new Cam16Color(hCam16, cCam16, jCam16, 1.7f * jCam16 / (0.007f * jCam16 + 1.0f), aP, bP);
    }

    /**
     * Converts this color to an ARGB int under the given viewing conditions.
     */
    public int toArgb(final ViewingConditions viewingConditions) {
        // Zero chroma or lightness forces alpha, t and gamma to 0 without dividing by zero, so a
        // and b are 0 and the three channels below are equal.
        final float alpha = (c == 0.0 || j == 0.0) ? 0.0f : c / (float) Math.sqrt(j / 100.0);
        // This undoes alpha = k·t^0.9 with the exponent 1/0.9, using the same n-based factor k
        // that fromInt applies.
        final float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        final double hRad = h * (float) Math.PI / 180.0f;
        final float e_hue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // ac inverts J = 100·(ac/aw)^(c·z), and dividing by nbb then gives back the p2 of the
        // forward model.
        final float ac = viewingConditions.aw * (float) Math.pow(j / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        final float p1 = e_hue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        final float p2 = ac / viewingConditions.nbb;
        final float sinH = (float) Math.sin(hRad);
        final float cosH = (float) Math.cos(hRad);
        // gamma is the length of the opponent vector, solved from t, hue and p2; a and b are its
        // cosine and sine parts.
        final float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * sinH + (11.0f * t * cosH + p1 * 23.0f));

        final float a = cosH * gamma;
        final float b = gamma * sinH;
        final float v = p2 * 460.0f;
        // These linear combinations of p2, a and b recover the three compressed channel responses.
        final float rC = (288.0f * b + (451.0f * a + v)) / 1403.0f;
        final float gC = (v - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bC = (v - a * 220.0f - b * 6300.0f) / 1403.0f;

        // This inverts the 400·x/(x+27.13) compression, so rC = 200 gives 27.13. Magnitudes at or
        // above 400 turn the denominator non-positive, and max with 0 keeps the result
        // non-negative; the sign of rC is restored next.
        final float rFC = (float) Math.max(0.0, 27.13 * Math.abs(rC) / (400.0 - Math.abs(rC)));
        final float gFC = (float) Math.max(0.0, 27.13 * Math.abs(gC) / (400.0 - Math.abs(gC)));
        final float bFC = (float) Math.max(0.0, 27.13 * Math.abs(bC) / (400.0 - Math.abs(bC)));

        // The exponent 1/0.42 undoes the 0.42 power and 100/fl undoes fl/100. Dividing by rgbD on
        // the next lines removes the adaptation factors.
        final float rCS = 100.0f / viewingConditions.fl * Math.signum(rC) * (float) Math.pow(rFC, 2.380952380952381);
        final float gCS = 100.0f / viewingConditions.fl * Math.signum(gC) * (float) Math.pow(gFC, 2.380952380952381);
        final float bCS = 100.0f / viewingConditions.fl * Math.signum(bC) * (float) Math.pow(bFC, 2.380952380952381);
        final float rF = rCS / viewingConditions.rgbD[0];
        final float gF = gCS / viewingConditions.rgbD[1];
        final float bF = bCS / viewingConditions.rgbD[2];

        // CAM16RGB_TO_XYZ maps the channels back to XYZ, which Cam16Factory.xyzToColor packs into
        // an int.
        final float[][] matrix = ColorUtils.CAM16RGB_TO_XYZ;
        final float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        final float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        final float z = matrix[2][0] * rF + matrix[2][1] * gF + matrix[2][2] * bF;

        return Cam16Factory.xyzToColor(x, y, z);
    }

    // Hue in CAM16
    public final float h;

    // Chroma in CAM16
    public final float c;

    // Lightness in CAM16
    public final float j;

    // Lightness coordinate in CAM16-UCS
    public final float jStar;

    // a* coordinate in CAM16-UCS
    public final float aStar;

    // b* coordinate in CAM16-UCS
    public final float bStar;

    /**
     * @param h Hue
     * @param c Chroma
     * @param j Lightness
     * @param jStar CAM16-UCS J coordinate
     * @param aStar CAM16-UCS a coordinate
     * @param bStar CAM16-UCS b coordinate
     */
    public Cam16Color(final float h, final float c, final float j, final float jStar, final float aStar, final float bStar) {
        // Fields are set only here, so an instance never changes after construction and can be
        // reused with any viewing conditions in toArgb.
        this.h = h;
        this.c = c;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }
}
