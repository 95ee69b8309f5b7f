/*
 * Converts between packed ARGB colors and the hue, chroma and lightness of a color appearance
 * model, plus derived J*, a* and b* coordinates. fromArgb runs the forward path. It linearises the
 * sRGB channels, applies two 3x3 matrices, weights each channel by ViewingConditions.DEFAULT, then
 * compresses the channels into opponent components that yield hue, J and chroma. fromJch fills the
 * same fields directly from a given J, chroma and hue. toArgb inverts the forward path under the
 * conditions it is passed and ends in ColorFactory.xyzToArgb. Both factories use DEFAULT, so a
 * round trip reproduces the input only when toArgb receives those same conditions.
 */
package unnamed;

import android.graphics.Color;

// Hue, chroma and lightness of a color in a color appearance model, with its UCS coordinates.
public final class CamColor {
    /**
     * Hue angle in degrees; fromArgb normalises it into [0, 360).
     */
    public final float hue;
    public final float chroma;
    /**
     * Lightness J on a 0–100 scale; toArgb raises j/100 to a fractional power, so it is expected
     * to be non-negative.
     */
    public final float j;
    /**
     * J* = 1.7·J / (1 + 0.007·J); for J = 50 that is 85 / 1.35 ≈ 62.96.
     */
    public final float jstar;
    /**
     * a* and b* are M*·cos(hue) and M*·sin(hue), so hue and colorfulness share one Cartesian pair.
     */
    public final float astar;
    public final float bstar;

    public CamColor(float hue, float chroma, float j, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Color.red/green/blue extract the 0–255 channel values; the alpha byte is ignored.
     */
    public static CamColor fromArgb(int color) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float redLinear = Utils.srgbToLinear(Color.red(color));
        float greenLinear = Utils.srgbToLinear(Color.green(color));
        float blueLinear = Utils.srgbToLinear(Color.blue(color));
        float[][] rgbToXyz = Utils.RGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x = (xRow[0] * redLinear) + (xRow[1] * greenLinear) + (xRow[2] * blueLinear);
        float[] yRow = rgbToXyz[1];
        float y = (yRow[0] * redLinear) + (yRow[1] * greenLinear) + (yRow[2] * blueLinear);
        float[] zRow = rgbToXyz[2];
        float z = (redLinear * zRow[0]) + (greenLinear * zRow[1]) + (blueLinear * zRow[2]);
        float[][] xyzToLms = Utils.RGB_TO_LMS;
        float[] lRow = xyzToLms[0];
        float l = (lRow[0] * x) + (lRow[1] * y) + (lRow[2] * z);
        float[] mRow = xyzToLms[1];
        float m = (mRow[0] * x) + (mRow[1] * y) + (mRow[2] * z);
        float[] sRow = xyzToLms[2];
        float s = (x * sRow[0]) + (y * sRow[1]) + (z * sRow[2]);
        float[] rgbD = viewingConditions.rgbD;
        float flRoot = viewingConditions.flRoot;
        float surround = viewingConditions.surround;
        float aw = viewingConditions.aw;
        // Scales each channel by the conditions' rgbD weight; toArgb divides by the same weights
        // to undo it.
        float rD = rgbD[0] * l;
        float gD = rgbD[1] * m;
        float bD = rgbD[2] * s;
        float fl = viewingConditions.fl;
        // Compression works on magnitudes: |x|·fl/100 is raised to 0.42, then mapped to 400·v/(v +
        // 27.13) with the sign restored, so negative channels map symmetrically and results stay
        // below 400 in magnitude.
        float rAF = (float) Math.pow((Math.abs(rD) * fl) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((Math.abs(gD) * fl) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((Math.abs(bD) * fl) / 100.0d, 0.42d);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        double bADouble = bA;
        // Opponent axes: red-green = (11·rA − 12·gA + bA)/11 and yellow-blue = (rA + gA − 2·bA)/9;
        // u and p2 below are further weighted sums of the same three channels.
        float redGreen = (float) ((gA * -12.0d) + (rA * 11.0d) + bADouble) / 11.0f;
        float yellowBlue = (float) (rA + gA - (bADouble * 2.0d)) / 9.0f;
        float gA20 = gA * 20.0f;
        float u = ((21.0f * bA) + ((rA * 20.0f) + gA20)) / 20.0f;
        float p2 = ((rA * 40.0f) + gA20 + bA) / 20.0f;
        // atan2 yields −180..180 degrees, so a negative angle such as −90 becomes 270.
        float hue = ((float) Math.atan2(yellowBlue, redGreen)) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = (3.1415927f * hue) / 180.0f;
        // J = 100·(p2·nbb/aw)^(z·surround); the surround field acts as an exponent factor here,
        // and toArgb uses its reciprocal.
        float j = ((float) Math.pow((p2 * viewingConditions.nbb) / aw, viewingConditions.z * surround)) * 100.0f;
        Math.sqrt(j / 100.0f);
        float awPlus4 = aw + 4.0f;
        // t scales the opponent magnitude sqrt(a² + b²) by the hue factor (cos(h + 2) + 3.8)/4, by
        // 3846.1538 (50000/13) and by nc·ncb, then divides by u + 0.305.
        float t = ((float) (Math.cos((((hue < 20.14d ? 360.0f + hue : hue) * 3.141592653589793d) / 180.0d) + 2.0d) + 3.8d))
                * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb
                * ((float) Math.sqrt((yellowBlue * yellowBlue) + (redGreen * redGreen))) / (u + 0.305f);
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d)) * ((float) Math.pow(t, 0.9d));
        // Chroma = alpha·sqrt(J/100); toArgb recovers alpha by the reverse division.
        float chroma = alpha * ((float) Math.sqrt(j / 100.0d));
        Math.sqrt((alpha * surround) / awPlus4);
        // M = flRoot·chroma, and M* = ln(1 + 0.0228·M)·43.85965, where 43.85965 ≈ 1/0.0228.
        float mStar = ((float) Math.log((flRoot * chroma * 0.0228f) + 1.0f)) * 43.85965f;
        float astar = mStar * ((float) Math.cos(hueRadians));
        float bstar = mStar * ((float) Math.sin(hueRadians));
        return new CamColor(hue, chroma, j, (1.7f * j) / ((0.007f * j) + 1.0f), astar, bstar);
    }

    public static CamColor fromJch(float j, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float surround = viewingConditions.surround;
        // Only jstar, astar and bstar are computed here; J, chroma and hue (in degrees) are stored
        // exactly as given.
        double jRatio = j / 100.0d;
        Math.sqrt(jRatio);
        float awPlus4 = viewingConditions.aw + 4.0f;
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt((chroma / ((float) Math.sqrt(jRatio))) * surround / awPlus4);
        // Same M* formula as fromArgb, so both factories place a* and b* on the same scale.
        float mStar = ((float) Math.log((m * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = (3.1415927f * hue) / 180.0f;
        float astar = mStar * ((float) Math.cos(hueRadians));
        float bstar = mStar * ((float) Math.sin(hueRadians));
        return new CamColor(hue, chroma, j, (1.7f * j) / ((0.007f * j) + 1.0f), astar, bstar);
    }

    /**
     * Inverse of fromArgb under vc: it recovers alpha and t from chroma and J and rebuilds the
     * opponent components from hue. It then undoes compression and adaptation and converts through
     * LMS_TO_RGB to x/y/z for ColorFactory.
     */
    public final int toArgb(ViewingConditions vc) {
        float chroma = this.chroma;
        float j = this.j;
        float alpha;
        // Zero chroma or zero J gives alpha = 0, which avoids dividing by sqrt(0); t then becomes
        // 0 and the result is achromatic.
        if (chroma != 0.0d && j != 0.0d) {
            alpha = chroma / ((float) Math.sqrt(j / 100.0d));
        } else {
            alpha = 0.0f;
        }
        float fl = vc.fl;
        // 1.1111… is 1/0.9, inverting the t^0.9 step of fromArgb.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, vc.n), 0.73d), 1.1111111111111112d);
        double hueRadians = (this.hue * 3.1415927f) / 180.0f;
        float eHue = ((float) (Math.cos(2.0d + hueRadians) + 3.8d)) * 0.25f;
        // Reverses J = 100·(A/aw)^(z·surround) as A = aw·(J/100)^(1/(surround·z)).
        float ac = vc.aw * ((float) Math.pow(j / 100.0d, 1.0d / vc.surround / vc.z));
        float p1 = eHue * 3846.1538f * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the opponent magnitude solved from t, p1 and p2; hCos and hSin then split it
        // into the two axes.
        float gamma = ((0.305f + p2) * 23.0f * t) / ((t * 108.0f * hSin) + ((11.0f * t * hCos) + (p1 * 23.0f)));
        float redGreen = hCos * gamma;
        float yellowBlue = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        // The rows over 1403 invert fromArgb's opponent weighting back to the three compressed
        // channels.
        float rA = ((288.0f * yellowBlue) + ((451.0f * redGreen) + p2Scaled)) / 1403.0f;
        float gA = ((p2Scaled - (891.0f * redGreen)) - (261.0f * yellowBlue)) / 1403.0f;
        float bA = ((p2Scaled - (redGreen * 220.0f)) - (yellowBlue * 6300.0f)) / 1403.0f;
        // Undoes 400·v/(v + 27.13) as v = 27.13·|x|/(400 − |x|); when |x| exceeds 400 the ratio
        // turns negative and max clamps it to 0. Then 2.38095 = 1/0.42 reverses the power, and
        // 100/fl reverses the fl/100 scaling.
        float rCBase = (float) Math.max(0.0d, (Math.abs(rA) * 27.13d) / (400.0d - Math.abs(rA)));
        float rSignum = Math.signum(rA);
        float scale = 100.0f / fl;
        float rC = rSignum * scale * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, (Math.abs(gA) * 27.13d) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * scale * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, (Math.abs(bA) * 27.13d) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * scale * ((float) Math.pow(bCBase, 2.380952380952381d));
        float[] rgbD = vc.rgbD;
        // Dividing by rgbD reverses the adaptation weights applied in fromArgb.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] lmsToRgb = Utils.LMS_TO_RGB;
        float[] xRow = lmsToRgb[0];
        float x = (xRow[0] * rF) + (xRow[1] * gF) + (xRow[2] * bF);
        float[] yRow = lmsToRgb[1];
        float y = (yRow[0] * rF) + (yRow[1] * gF) + (yRow[2] * bF);
        float[] zRow = lmsToRgb[2];
        float z = (rF * zRow[0]) + (gF * zRow[1]) + (bF * zRow[2]);
        return ColorFactory.xyzToArgb(x, y, z);
    }
}
