package color.cam16;

import util.ColorUtils;

// Stand-in for Material's CAM16 viewing conditions: DEFAULT is D65 white, adapting luminance
// 200/pi * Y(L* 50) / 100, background L* 50 and an average surround, derived by the CAM16
// formulas.
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = new ViewingConditions();

    public final float[] rgbD = new float[3];
    public final float aw, nbb, ncb, c, nc, n, fl, flRoot, z;

    private ViewingConditions() {
        final double[] white = {95.047, 100.0, 108.883};
        final double yb = 100.0 * Math.pow(66.0 / 116.0, 3); // Y of L* 50
        final double la = 200.0 / Math.PI * yb / 100.0;
        // Average surround: F = Nc = 1, c = 0.69.
        c = 0.69f;
        nc = 1.0f;
        final double d = 1.0 - Math.exp((-la - 42.0) / 92.0) / 3.6;
        final double k = 1.0 / (5.0 * la + 1.0);
        final double k4 = k * k * k * k;
        final double flD = k4 * la + 0.1 * (1.0 - k4) * (1.0 - k4) * Math.cbrt(5.0 * la);
        fl = (float) flD;
        flRoot = (float) Math.pow(flD, 0.25);
        n = (float) (yb / white[1]);
        z = (float) (1.48 + Math.sqrt(n));
        nbb = (float) (0.725 / Math.pow(n, 0.2));
        ncb = nbb;
        final float[][] m = ColorUtils.XYZ_TO_CAM16RGB;
        final double[] weights = {2.0, 1.0, 0.05};
        double a = 0.0;
        for (int i = 0; i < 3; i++) {
            final double rgbW = m[i][0] * white[0] + m[i][1] * white[1] + m[i][2] * white[2];
            rgbD[i] = (float) (d * 100.0 / rgbW + 1.0 - d);
            final double af = Math.pow(flD * rgbD[i] * rgbW / 100.0, 0.42);
            a += weights[i] * 400.0 * af / (af + 27.13);
        }
        aw = (float) (a * nbb);
    }
}
