package util;

// Stand-in for Material's colour utilities: sRGB linearization (0-100 scale) and the sRGB (D65)
// and CAM16 (Li et al. 2017) matrices.
public final class ColorUtils {
    public static final float[][] SRGB_TO_XYZ = {
            {0.4124564f, 0.3575761f, 0.1804375f},
            {0.2126729f, 0.7151522f, 0.0721750f},
            {0.0193339f, 0.1191920f, 0.9503041f}};

    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}};

    // An 8-bit sRGB channel to linear light, 0 to 100.
    public static float linearized(int channel) {
        double v = channel / 255.0;
        return (float) (100.0 * (v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4)));
    }
}
