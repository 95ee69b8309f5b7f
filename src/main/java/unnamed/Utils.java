/*
 * Grab-bag of static helpers: colour-science constants with sRGB linearization, point-set bounds,
 * trace-section naming, zlib compression and decompression, little-endian byte writing, Base64,
 * and score or duration text. It also builds Android views for a performance screen and opens a
 * maps app or a location-error dialog for the main activity. The class is abstract, so a subclass
 * supplies onTypefaceChanged and may override the no-op onProgress callback. The static helpers
 * share no mutable state and can be called in any order.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PerformansActivity;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * The abstract instance callbacks are independent of the static helpers; subclassing is only
 * needed for the callbacks.
 */
public abstract class Utils {
    // XYZ to CAM16 RGB conversion matrix.
    public static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    // CAM16 RGB to XYZ conversion matrix.
    public static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Reference white in XYZ on the same 0–100 scale that srgbToLinear produces, so the two can be
     * combined directly.
     */
    public static final float[] WHITE_POINT = {95.047F, 100.0F, 108.883F};
    // Linear sRGB to XYZ conversion matrix.
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    // Marker for removed entries in a sparse map.
    public static final Object SparseArrayKtLOCK = new Object();

    public static float getCieEpsilon() {
        // The constant cubed times 100 gives about 18.42, on the same 0–100 scale as srgbToLinear.
        return (float) Math.pow(0.5689655172413793d, 3.0d) * 100.0f;
    }

    /**
     * Builds the axis-aligned bounds of the points, optionally transforms them, and rounds each
     * edge to integers. An empty list leaves the extremes untouched, so the rectangle is inverted,
     * spanning from the int maximums to the int minimums.
     */
    public static Rect boundingRect(List<Point> list, Matrix matrix) {
        int maxX = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (Point point : list) {
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        RectF rectF = new RectF(minX, minY, maxX, maxY);
        if (matrix != null) {
            // mapRect replaces rectF in place with the bounds of the transformed rectangle, so
            // rotation or skew can enlarge it.
            matrix.mapRect(rectF);
        }
        Rect rect = new Rect();
        rectF.round(rect);
        return rect;
    }

    public static void beginTrace(String sectionName) {
        // Names longer than 127 characters are cut, because the platform trace API rejects longer
        // section names.
        Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
    }

    /**
     * Null is ignored, and a close failure is only printed, so callers can use this in cleanup
     * paths without extra handling.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onTypefaceChanged(Typeface typeface);

    public void onProgress(int i) {
    }

    /**
     * Compresses with level 1, the fastest zlib setting. The try-with-resources close flushes the
     * remaining compressed data before finally ends the deflater. The stream does not end a
     * deflater it was handed, so end is called explicitly to free its native memory.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }
        // The buffer is read only after the stream has closed, so the zlib trailer is included.
        return byteArrayOutputStream.toByteArray();
    }

    // Returns the first index in [startIndex, endIndex) whose character is a date character,
    // or, when invert is set, the first one that is not.
    public static int indexOfToken(String str, int startIndex, int endIndex, boolean invert) {
        // Scans the range one character at a time. For example, on "12 Jan" from 0 it returns 0
        // when invert is false and 2, the space, when invert is true. If no character qualifies,
        // endIndex is returned.
        while (startIndex < endIndex) {
            char c = str.charAt(startIndex);
            boolean dateCharacter = (c < ' ' && c != '\t') || c >= 127
                    || ('0' <= c && c < ':') || ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':';
            if (dateCharacter == (!invert)) {
                return startIndex;
            }
            startIndex++;
        }
        return endIndex;
    }

    public static byte[] base64Decode(String str) {
        if (str == null) return null;
        // Decode and encode pass the same flag value, so strings from base64Encode round-trip
        // through base64Decode; null maps to null both ways.
        return Base64.decode(str, 11);
    }

    public static String base64Encode(byte[] bytes) {
        if (bytes == null) return null;
        return Base64.encodeToString(bytes, 11);
    }

    /**
     * Tries to open the maps package, then any app that handles the VIEW intent, and shows a toast
     * only if both fail. Success is the shared unit value; a Failure wrapping the throwable marks
     * an error.
     */
    public static void openMapsApp(MainActivity mainActivity) {
        Object obj = FontComponentRegistrar.unitFactory;
        // The timestamp under "konumDuzelt" is written before any launch attempt, so it is
        // recorded even when no app opens.
        mainActivity.getSharedPreferences("mesai", 0).edit().putLong("konumDuzelt", System.currentTimeMillis()).apply();
        Uri placeUri = Uri.parse("");
        Intent mapIntent = new Intent("android.intent.action.VIEW", placeUri).setPackage("com.google.android.apps.maps");
        Object result;
        try {
            mainActivity.startActivity(mapIntent);
            result = obj;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            try {
                // The second attempt drops setPackage, so any installed handler can take the
                // intent. obj stays the unit value unless this attempt also throws.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", placeUri));
            } catch (Throwable e2) {
                obj = new Failure(e2);
            }
            result = obj;
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            CacheHelper.showToast(mainActivity, "Harita uygulamas\u0131 a\u00e7\u0131lamad\u0131", 1);
        }
    }

    /**
     * Builds a vertical card: a header row with the title and a score badge, plus an optional
     * subtitle line. str2 must be non-null because its length is read; an empty str2 adds no
     * subtitle view.
     */
    public static LinearLayout createScoreCard(PerformansActivity performansActivity, String str, Integer num, String str2) {
        LinearLayout linearLayout = new LinearLayout(performansActivity);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(24, 20, 24, 20);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(24.0f);
        gradientDrawable.setColor(-1);
        gradientDrawable.setStroke(2, -1710101);
        linearLayout.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 16;
        linearLayout.setLayoutParams(layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(performansActivity);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        TextView textView = new TextView(performansActivity);
        textView.setText(str);
        textView.setTextSize(16.0f);
        textView.setTypeface(null, Typeface.BOLD);
        // Width 0 with weight 1 lets the title take all leftover width, which pushes the badge to
        // the row's end.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.addView(textView);
        TextView textView2 = new TextView(performansActivity);
        // With no score, the badge keeps its background but shows no text.
        textView2.setText(num == null ? "" : "Puan ".concat(formatScore(num.intValue())));
        textView2.setTextSize(13.0f);
        textView2.setTypeface(null, Typeface.BOLD);
        textView2.setTextColor(-1);
        textView2.setPadding(18, 6, 18, 6);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(40.0f);
        // The badge colour is picked by band: one colour for a null score, one for at least 90,
        // one for at least 70, and one for anything lower. For example, 85 falls in the 70 band.
        gradientDrawable2.setColor(num == null ? -7829368 : num.intValue() >= 90 ? -16484265 : num.intValue() >= 70 ? -4959479 : -4645860);
        textView2.setBackground(gradientDrawable2);
        linearLayout2.addView(textView2);
        linearLayout.addView(linearLayout2);
        if (str2.length() > 0) {
            TextView textView3 = new TextView(performansActivity);
            textView3.setText(str2);
            textView3.setTextSize(13.0f);
            textView3.setTextColor(-11840157);
            textView3.setPadding(0, 8, 0, 0);
            linearLayout.addView(textView3);
        }
        return linearLayout;
    }

    /**
     * Takes one 0–255 channel, applies the sRGB linear segment or power curve, and scales to
     * 0–100. For example, 255 gives 1.0, which becomes 100. A value of 10 gives about 0.0392,
     * falls in the linear segment, and yields about 0.30.
     */
    public static float srgbToLinear(int component) {
        float f = component / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    public static TextView createLabel(PerformansActivity performansActivity, String str) {
        TextView textView = new TextView(performansActivity);
        textView.setText(str);
        textView.setTextSize(12.0f);
        textView.setTextColor(-9735552);
        textView.setPadding(0, 8, 0, 8);
        return textView;
    }

    public static final String formatScore(int score) {
        // Divides by ten as a double before formatting, so 875 becomes 87.5.
        double d = score / 10.0d;
        return String.format(new Locale(""), "", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    /**
     * Explains a location mismatch against the company position and offers buttons to open maps or
     * notify the company. Values come from the map keys "firma", "firmaAdi" and "mesafe".
     */
    public static void showLocationError(MainActivity mainActivity, Location location, Map map) {
        // The progress dialog is dismissed before the lifecycle check, so it closes even when no
        // alert is shown.
        ShiftUtils.dismissProgressDialog();
        // A dialog cannot be attached to an activity that is finishing or destroyed, so the method
        // stops here.
        if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            return;
        }
        String companyId = map.get("firma") != null ? map.get("firma").toString() : null;
        String companyName = map.get("firmaAdi") != null ? map.get("firmaAdi").toString() : null;
        // A missing or blank company name falls back to "Firma", so the message always starts with
        // a name.
        if (companyName == null || StringUtils.isBlank(companyName)) {
            companyName = "Firma";
        }
        Object distanceValue = map.get("mesafe");
        // "mesafe" is used only when it is a Number and is truncated to whole units. Any other
        // type leads to the "uzak" wording.
        Number number = distanceValue instanceof Number ? (Number) distanceValue : null;
        Integer distance = number != null ? Integer.valueOf(number.intValue()) : null;
        // The GPS accuracy is truncated to an int, and a null location simply omits the "±" part.
        Integer accuracy = location != null ? Integer.valueOf((int) location.getAccuracy()) : null;
        String message = TextConcat.build(new StringBuilder(companyName).append(" merkezinden ").append(distance != null ? StringConcat.concat("~", distance.intValue(), "") : "uzak").append(" g\u00f6r\u00fcn\u00fcyorsunuz"), accuracy != null ? StringConcat.concat(" (GPS \u00b1", accuracy.intValue(), "") : "", ". Telefonun konumu eski ya da hatal\u0131 olabilir.\n\n1) \"Haritalar\u0131 a\u00e7\": konumunuz (mavi nokta) yerine oturunca uygulamaya d\u00f6n\u00fcn; mesai kendili\u011finden yeniden denenir.\n2) Olmazsa \"Firmaya bildir\": firman\u0131z konumu s\u0131f\u0131rlayabilir ya da mesainizi ba\u015flatabilir.");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
        alertParams.title = "Konum hatas\u0131";
        alertParams.message = message;
        alertDialogBuilder.setPositiveButton("Haritalar\u0131 a\u00e7", new MapsOpenListener((byte) 1, mainActivity, false));
        alertDialogBuilder.setNegativeButton("Kapat", null);
        // The notify button needs the company id, so without "firma" only the maps and close
        // buttons appear. The handler also receives distance and accuracy, either of which may be
        // null.
        if (companyId != null) {
            alertDialogBuilder.setNeutralButton("Firmaya bildir", new DialogClickHandler(mainActivity, companyId, distance, accuracy, (byte) 4));
        }
        alertDialogBuilder.show();
    }

    /**
     * Inflates exactly compressedSize bytes from the stream into an array of uncompressedSize
     * bytes, reading in 2048-byte chunks. It throws IllegalStateException when the stream ends
     * early, the byte count differs, the data is malformed, or the inflater has not finished.
     */
    public static byte[] inflate(FileInputStream zipStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            // The output size is fixed up front, so inflated data beyond uncompressedSize has no
            // room.
            byte[] result = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;
            // The loop also stops on needsDictionary, because no dictionary is ever supplied and
            // inflation could not progress.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int bytesRead = zipStream.read(buffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, bytesRead);
                // Only the unfilled tail of result is offered, so each chunk continues where the
                // last one stopped. For example, compressedSize 5000 read as 2048, 2048 and 904
                // bytes.
                int remaining = uncompressedSize - totalBytesInflated;
                try {
                    totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining);
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // The consumed byte count must match compressedSize exactly, or the result is
            // rejected.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return result;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // end frees the native inflater on every exit, including the thrown errors.
            inflater.end();
        }
    }

    public static final String formatDuration(long millis) {
        // Negative input is clamped to zero. For example, 5,400,000 ms is 90 minutes, which gives
        // 1 hour and 30 minutes.
        long totalMinutes = Math.max(millis, 0L) / 60000;
        return TextConcat.build(new StringBuilder().append(totalMinutes / 60).append(""), totalMinutes % 60, "");
    }

    /**
     * Writes the lowest byteCount bytes of value, least significant first. For example, 0x1234
     * with a count of 2 writes 0x34 and then 0x12; any higher bytes are dropped.
     */
    public static void writeLongLe(OutputStream outputStream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((value >> (index * 8)) & 255);
        }
        outputStream.write(bytes);
    }

    /**
     * Only the low 16 bits of i are written, in little-endian order.
     */
    public static void writeShortLe(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        writeLongLe(byteArrayOutputStream, i, 2);
    }
}
