/*
 * Derives an animated theme colour from a time value and a motion name, using static HSV bases
 * that applyThemeColors loads from the current theme and clamps. computePhase turns time into an
 * angle with a period chosen by the motion name. computeColor then either rotates the hue through
 * a full circle or swings it around the base. adjustTimestamp separately maps a time to an effect
 * clock that freezes and later subtracts frozen spans. Instances also serve as database listeners
 * whose kind picks the handling in onDataChange.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixnolia.kurye.MainActivity;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The kind selects the data handling of the tree listener. The colour state is static and shared.
 */
public final class RgbEffects implements EventListener2 {
    public static long baseTime;
    public final byte kind;
    /**
     * Until applyThemeColors runs, colours use these defaults: hue 160, saturation 0.85 and value
     * 0.85.
     */
    public static float hueBase = 160.0f;
    public static float saturationBase = 0.85f;
    public static float valueBase = 0.85f;
    public static volatile boolean useHsv = false;
    public static volatile boolean paused = false;
    /**
     * Starts 10000 below zero, so the first adjustTimestamp call with a non-negative time falls
     * outside the frozen window.
     */
    public static volatile long lastTime = -10000;
    public static long pendingDelta = 0;
    public static long accumulatedDelta = 0;
    /**
     * Shared instances with kinds 1, 2, 4 and 5. None of these kinds has its own case in
     * onDataChange, so all of them take its default branch.
     */
    public static final RgbEffects sineEffect = new RgbEffects((byte) 1);
    public static final RgbEffects waveEffect = new RgbEffects((byte) 2);
    public static final RgbEffects fastEffect = new RgbEffects((byte) 4);
    public static final RgbEffects fadeEffect = new RgbEffects((byte) 5);

    public RgbEffects(byte b) {
        this.kind = b;
    }

    // Within 10 s of lastTime the clock stays frozen at pendingDelta; afterwards the frozen span is folded into accumulatedDelta.
    public static long adjustTimestamp(long j) {
        long j2;
        long j3 = j - lastTime;
        // Trace with lastTime 100000, pendingDelta 95000 and accumulatedDelta 0. Time 105000
        // returns 95000. Time 112000 adds 110000 - 95000 = 15000 to accumulatedDelta and returns
        // 97000.
        if (j3 < 10000) {
            j = pendingDelta;
            j2 = accumulatedDelta;
        } else {
            if (pendingDelta != 0) {
                accumulatedDelta += (lastTime + 10000) - pendingDelta;
                pendingDelta = 0L;
            }
            j2 = accumulatedDelta;
        }
        return j - j2;
    }

    /**
     * Maps time to an angle in [0, 2π). The period is 40000 for rgb_dalga and rgb_koyu, 3000 for
     * rgb_hizli, 14000 for rgb_alev and 60000 otherwise. For rgb_hizli, time 1500 gives π. A
     * negative time gives a negative angle, because % keeps the sign.
     */
    public static float computePhase(long time, String str) {
        str.getClass();
        float f;
        float f2;
        switch (str) {
            case "rgb_dalga":
                f2 = (float) (time % 40000);
                f = 40000.0f;
                break;
            case "rgb_hizli":
                f2 = (float) (time % 3000);
                f = 3000.0f;
                break;
            case "rgb_alev":
                f2 = (float) (time % 14000);
                f = 14000.0f;
                break;
            case "rgb_koyu":
                f2 = (float) (time % 40000);
                f = 40000.0f;
                break;
            default:
                f2 = (float) (time % 60000);
                f = 60000.0f;
                break;
        }
        return (f2 / f) * 6.2831855f;
    }

    /**
     * Returns null without touching the bases when the motion is empty. Otherwise it loads the
     * theme colour's HSV, clamping saturation to 0.15–0.9 and value to 0.55–0.9. It sets paused
     * and useHsv from the theme settings before returning the motion name.
     */
    public static String applyThemeColors(Context context) {
        String motion = ThemeHelper.getMotion(context);
        if (!(motion.length() > 0)) {
            motion = null;
        }
        if (motion == null) {
            return null;
        }
        float[] fArr = new float[3];
        Color.colorToHSV(ThemeHelper.getCurrentTheme(context).color, fArr);
        hueBase = fArr[0];
        saturationBase = CharCaseKt.coerceIn(fArr[1], 0.15f, 0.9f);
        valueBase = CharCaseKt.coerceIn(fArr[2], 0.55f, 0.9f);
        paused = !ThemeHelper.isTransitionEnabled(context);
        useHsv = ThemeHelper.isMixed(context);
        return motion;
    }

    private void discardEvent(Event event) {
    }

    private void skipEvent(Event event) {
    }

    public static int computeColor(long time, String str) {
        float f;
        str.getClass();
        // With useHsv the hue turns a full circle per period, so phase π adds 180. Otherwise the
        // hue swings up to 28 either side of the base, shifted by 0.8 radians.
        if (useHsv) {
            f = hueBase + ((computePhase(time, str) / 6.2831855f) * 360.0f);
        } else {
            f = hueBase + (((float) Math.sin(computePhase(time, str) + 0.8f)) * 28.0f);
        }
        // Saturation is raised by 0.1 but capped at 0.95. Value is 80% of the base, except a fixed
        // 0.32 for rgb_koyu.
        float f3 = saturationBase + 0.1f;
        if (f3 > 0.95f) {
            f3 = 0.95f;
        }
        float f2 = 0.8f * valueBase;
        if (str.equals("rgb_koyu")) {
            f2 = 0.32f;
        }
        // Wraps the hue into 0–360 even when it is negative: −20 becomes (−20 + 360) % 360 = 340,
        // and 530 becomes 170.
        return Color.HSVToColor(new float[]{(((f % 360.0f) + 360.0f) % 360.0f), f3, f2});
    }

    @Override
    public final void onEvent(Event event) {
        byte b = this.kind;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        switch (this.kind) {
            case 6: {
                // Kind 6 stores the assignment mode, falling back to "yonetici" when the value is
                // null. When a main activity is set, it also saves the mode under "paketDuzeni" in
                // the "kurye" preferences.
                String layout = (String) snapshot.getValue(String.class);
                ShiftUtils.assignmentMode = layout == null ? "yonetici" : layout;
                MainActivity mainActivity = ShiftUtils.mainActivity;
                if (mainActivity != null) {
                    mainActivity.getSharedPreferences("kurye", 0).edit().putString("paketDuzeni", ShiftUtils.assignmentMode).apply();
                    // Company info is refreshed only for an activity that is neither finishing nor
                    // destroyed.
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        ShiftUtils.refreshCompanyInfo(mainActivity);
                    }
                }
                return;
            }
            default: {
                // All other kinds read the "lat" and "lng" children as Double into AppState's
                // branch coordinates.
                JsonNode latNode = snapshot.child("lat");
                Class<Double> doubleClass = double.class;
                AppState.branchLatitude = (Double) latNode.getValue(doubleClass);
                AppState.branchLongitude = (Double) snapshot.child("lng").getValue(doubleClass);
                return;
            }
        }
    }

}
