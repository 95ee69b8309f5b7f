/*
 * Collects unrelated static helpers: accent colours, the order notification, blocking waits on
 * Task2, end-icon tinting and accessibility for TextInputLayout, device and push-token
 * registration, small geometry and formatting routines, and photo compression. The two blocking
 * waits share one path. Each rejects the main thread and returns at once if the task is already
 * complete. Otherwise it hangs an AwaitCallback on the task, blocks on its latch, then reads the
 * outcome through getTaskResult, and checked exceptions leave through sneakyThrow unchanged.
 * registerDevice and registerNotificationToken both key their work on getPhoneDigits and do
 * nothing while no phone number is stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnolia.kurye.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public abstract class ErrorClassifier {
    public static final boolean[] flags = new boolean[3];
    public static boolean initialized;
    public static final Object lock = new Object();
    public static int retryCount;

    /**
     * Returns an accent colour that starts from the current theme colour when there is no order.
     * With an order it starts from RgbEffects' colour for that order and the adjusted uptime, so
     * the result can differ between calls. In both cases the hue is kept, value is forced to 1.0
     * (full brightness) and saturation goes through coerceIn with the bounds 0.2 and 0.85.
     */
    public static int colorFor(Activity activity, String orderId) {
        int accentColor;
        float[] hsv;
        if (orderId == null) {
            hsv = new float[3];
            Color.colorToHSV(ThemeHelper.getCurrentTheme(activity).color, hsv);
            hsv[1] = CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f);
            hsv[2] = 1.0f;
            accentColor = Color.HSVToColor(hsv);
        } else {
            hsv = new float[3];
            Color.colorToHSV(RgbEffects.computeColor(RgbEffects.adjustTimestamp(SystemClock.uptimeMillis()), orderId), hsv);
            hsv[1] = CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f);
            hsv[2] = 1.0f;
            accentColor = Color.HSVToColor(hsv);
        }
        return accentColor;
    }

    /**
     * Posts an order notification only when the "bildirimSiparis" preference is on (it defaults to
     * on) and, from API 33, when POST_NOTIFICATIONS is granted; otherwise it returns without any
     * trace.
     */
    public static void showNotification(Context context, String title, String body) {
        if (context.getSharedPreferences("ayarlar", 0).getBoolean("bildirimSiparis", true)) {
            // 0 is PackageManager.PERMISSION_GRANTED; below API 33 notifications need no runtime
            // permission, so the check is skipped there.
            if (Build.VERSION.SDK_INT < 33 || PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                NotificationHelper.createChannel(context, "kurye_bildirim_siparis", "Kurye Bildirimleri - Sipariş", 2);
                // Request code 1 is fixed, so every order notification shares one PendingIntent
                // identity that opens MainActivity.
                PendingIntent openPI = PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class).addFlags(805306368), 67108864 | 134217728);
                NotificationBuilder ab = new NotificationBuilder(context, "kurye_bildirim_siparis");
                ab.notification.icon = android.R.drawable.ic_dialog_info;
                // Title and body both pass through limitLength, and the body also fills the
                // BigTextStyle so the full text shows when the notification is expanded.
                ab.contentTitle = NotificationBuilder.limitLength(title);
                ab.contentText = NotificationBuilder.limitLength(body);
                BigTextStyle bs = new BigTextStyle();
                bs.bigText = NotificationBuilder.limitLength(body);
                ab.setStyle(bs);
                ab.priority = 1;
                ab.contentIntent = openPI;
                ab.setFlag(16, true);
                Notification n = ab.build();

                try {
                    // Each post gets a random id from the 0–99999 range, so earlier order
                    // notifications normally stay visible; an id collision replaces the older one.
                    new NotificationSender(context).notify(RandomGenerator.random(new IntRange2(0, 99999, 1)), n);
                } catch (SecurityException e) {
                    // the notification is silently skipped when posting is not permitted
                }
            }
        }
    }

    /**
     * Blocks the calling worker thread until the task ends and returns its result. A failed task
     * surfaces as ExecutionException and a canceled one as CancellationException, both thrown
     * unchecked. Calling from the main looper goes to Errors.fail instead of blocking.
     */
    public static Object awaitTask(Task2 taskToBeAwaited) {
        try {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                TaskPreconditions.checkNotMainThread();
                TaskPreconditions.checkNotNull(taskToBeAwaited, "Task must not be null");
                // A task that is already complete is read at once, so no callback is registered
                // and no wait happens.
                if (taskToBeAwaited.isComplete()) {
                    return getTaskResult(taskToBeAwaited);
                }
                // The same AwaitCallback is registered for success, failure and completion, so
                // whichever way the task ends it reaches the callback that owns the latch.
                AwaitCallback latch = new AwaitCallback((byte) 20);
                Executor executor = MainExecutor.IMMEDIATE;
                taskToBeAwaited.addOnSuccessListener(executor, latch);
                taskToBeAwaited.addOnFailureListener(executor, latch);
                taskToBeAwaited.listeners.add(new TaskCompletionRunnable((Executor) executor, (TaskCallback) latch));
                taskToBeAwaited.dispatchListeners();
                ((CountDownLatch) latch.done).await();
                return getTaskResult(taskToBeAwaited);
            }
            Errors.fail("Must not be called on the main application thread");
            return null;
        } catch (Throwable thrown) {
            // InterruptedException from await and ExecutionException from getTaskResult are
            // checked exceptions; sneakyThrow lets them leave this undeclared method as they are.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same path as awaitTask, but the wait is bounded by timeout in units, and units
     * must not be null.
     */
    public static Object awaitTaskWithTimeout(Task2 taskToBeAwaited, long timeout, TimeUnit units) {
        try {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                TaskPreconditions.checkNotMainThread();
                TaskPreconditions.checkNotNull(taskToBeAwaited, "Task must not be null");
                TaskPreconditions.checkNotNull(units, "TimeUnit must not be null");
                if (taskToBeAwaited.isComplete()) {
                    return getTaskResult(taskToBeAwaited);
                }
                AwaitCallback latch = new AwaitCallback((byte) 20);
                Executor executor = MainExecutor.IMMEDIATE;
                taskToBeAwaited.addOnSuccessListener(executor, latch);
                taskToBeAwaited.addOnFailureListener(executor, latch);
                taskToBeAwaited.listeners.add(new TaskCompletionRunnable((Executor) executor, (TaskCallback) latch));
                taskToBeAwaited.dispatchListeners();
                // await returns false when the time runs out before the latch opens, which becomes
                // a TimeoutException thrown unchecked even though the task may still finish later.
                if (((CountDownLatch) latch.done).await(timeout, units)) {
                    return getTaskResult(taskToBeAwaited);
                }
                throw new TimeoutException("Timed out waiting for Task");
            }
            Errors.fail("Must not be called on the main application thread");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new, incomplete Task2 at once; the task and the callable go together into a
     * TaskRunnable3 run on the executor, so when the task completes depends on that executor. A
     * null executor fails the precondition before anything is queued.
     */
    public static Task2 submitTask(Executor executor, Callable callable) {
        TaskPreconditions.checkNotNull(executor, "Executor must not be null");
        Task2 task = new Task2();
        executor.execute(new TaskRunnable3((byte) 21, task, callable, false));
        return task;
    }

    /**
     * Maps a stored integer to a scale type: 0–3 give the FIT_ types, 5 gives CENTER_CROP and 6
     * gives CENTER_INSIDE; 4 and every other value, negatives included, fall through to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int ordinal) {
        switch (ordinal) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Applies colorStateList and mode to the button's icon. A stateless or null list is set as it
     * is, and null clears the tint. A stateful list is resolved now against the owner's drawable
     * state followed by the button's, and the single resulting colour is set, so the icon won't
     * follow later state changes until this or tintIconStateful runs again.
     */
    public static void applyIconTint(TextInputLayout owner, CheckableImageButton view, ColorStateList colorStateList,
                                     PorterDuff.Mode mode) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // mutate gives this drawable its own state, so tinting it doesn't spill onto other
            // users of the same resource.
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] containerState = owner.getDrawableState();
                int[] drawableState = view.getDrawableState();
                int containerStateLength = containerState.length;
                // Example: an owner state of length 2 and a button state of length 3 give a 5-slot
                // array with the owner's states at 0–1 and the button's at 2–4; if no state set in
                // the list matches, its default colour is used.
                int[] customColorState = Arrays.copyOf(containerState, containerState.length + drawableState.length);
                System.arraycopy(drawableState, 0, customColorState, containerStateLength, drawableState.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(customColorState,
                        colorStateList.getDefaultColor())));
            }
            // A null mode leaves the drawable's current tint mode in place.
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // mutate may return the same object, so the drawable is only set again when it is a new
        // instance; a missing drawable stays null, compares equal and is skipped.
        if (view.getDrawable() != drawable) {
            view.setImageDrawable(drawable);
        }
    }

    /**
     * Re-resolves a stateful tint from the same merged owner-plus-button state as applyIconTint.
     * With no drawable, a null list or a stateless list it changes nothing. Unlike applyIconTint
     * it leaves the tint mode alone and always sets the mutated drawable back.
     */
    public static void tintIconStateful(TextInputLayout owner, CheckableImageButton view, ColorStateList colorStateList) {
        Drawable drawable = view.getDrawable();
        if (view.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] containerState = owner.getDrawableState();
            int[] drawableState = view.getDrawableState();
            int containerStateLength = containerState.length;
            int[] customColorState = Arrays.copyOf(containerState, containerState.length + drawableState.length);
            System.arraycopy(drawableState, 0, customColorState, containerStateLength, drawableState.length);
            int color = colorStateList.getColorForState(customColorState, colorStateList.getDefaultColor());
            Drawable mutate = drawable.mutate();
            mutate.setTintList(ColorStateList.valueOf(color));
            view.setImageDrawable(mutate);
        }
    }

    /**
     * Reports this device and token text to the server function "kurye_cihaz_denetle", but only
     * when a phone number is stored and the token is non-empty. The body carries the Android ID
     * (empty when unavailable), the trimmed manufacturer and model, and the token. On success a
     * ConfirmRunnable in mode 0 runs on MainExecutor.INSTANCE. On failure one in mode 1 is
     * registered without an executor.
     */
    public static void registerDevice(Context context, String text) {
        try {
            String phoneDigits = getPhoneDigits(context);
            if (phoneDigits.length() != 0 && text.length() != 0) {
                JSONObject jsonObject = new JSONObject();
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");

                jsonObject.put("cihaz", string != null ? string : "").put("model",
                        StringUtils.trim(Build.MANUFACTURER + " " + Build.MODEL).toString()).put("jeton", text);

                JSONObject body = jsonObject;
                body.getClass();

                Task2 task2 = ApiClient.call("kurye_cihaz_denetle", body);
                task2.addOnSuccessListener(MainExecutor.INSTANCE, new ConfirmRunnable(context, text, (byte) 0));
                task2.addOnFailureListener(new ConfirmRunnable(context, text, (byte) 1));
            }
        } catch (Throwable thrown) {
            // Every failure, including the checked JSONException from put and a
            // NullPointerException when text is null, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the slots from i up to but not including i2 to null; nothing happens when i ≥ i2, and
     * an index outside the array throws.
     */
    public static final void clearArray(Object[] objArr, int i, int i2) {
        for (int i3 = i; i3 < i2; i3++) {
            objArr[i3] = null;
        }
    }

    /**
     * For a signed byte, b > -65 holds for -64..127, that is 0x00–0x7F and 0xC0–0xFF, and is false
     * for 0x80–0xBF, the UTF-8 continuation range.
     */
    public static boolean isUtf8Trailing(byte b) {
        return b > -65;
    }

    /**
     * Projects point (d, d2) onto the segment from (d3, d4) to (d5, d6) and returns its position
     * along it, clamped to 0..1 with 0 at the start; a segment whose ends coincide returns 0
     * instead of dividing by zero. Example: point (5, 5) on (0, 0)–(10, 0) gives a dot product of
     * 50 over a squared length of 100, so 0.5, while point (-3, 1) gives -0.3, which is clamped to
     * 0.
     */
    public static double segmentParameter(double d, double d2, double d3, double d4, double d5, double d6) {
        double d7;
        if (d3 == d5 && d4 == d6) {
            d7 = 0.0;
        } else {
            double d8 = (d6 - d4) * (d2 - d4);
            double d9 = d;
            d7 = (d5 - d3) * (d9 - d3) + d8;
            double d10 = d3;

            d7 /= squaredDistance(d10, d4, d5, d6);
        }
        if (d7 < 0.0d) {
            return 0.0d;
        }
        return d7 > 1.0d ? 1.0d : d7;
    }

    /**
     * Squared Euclidean distance, with no square root taken; (0, 0) to (3, 4) gives 25.
     */
    public static double squaredDistance(double d, double d2, double d3, double d4) {
        double d5 = d - d3;
        double d6 = d2 - d4;
        return (d6 * d6) + (d5 * d5);
    }

    /**
     * Success is tested first and cancellation second, so a canceled task raises
     * CancellationException and any other unsuccessful task raises ExecutionException wrapping its
     * exception.
     */
    public static Object getTaskResult(Task2 task2) throws ExecutionException {
        if (task2.isSuccessful()) {
            return task2.getResult();
        } else if (task2.canceled) {
            throw new CancellationException("Task is already canceled");
        } else {
            throw new ExecutionException(task2.getException());
        }
    }

    /**
     * Rotates rect by f degrees about (i, i2) and writes the axis-aligned box around the four
     * rotated corners into rect2, or into a new Rect when rect2 is null; the source rect is not
     * changed. Minimum edges are floored and maximum edges ceiled, so the box is rounded outward
     * and never cuts a corner.
     */
    public static final void rotateRect(Rect rect, int i, int i2, float f, Rect rect2) {

        Rect destRect = (rect2 == null) ? new Rect() : rect2;

        // degrees to radians
        double r = f * 0.017453292519943295;
        double sinVal = Math.sin(r);
        double cosVal = Math.cos(r);

        // l and t are the top-left corner relative to the pivot, and each corner below is the
        // pivot plus the rotated offset; a 90° turn, for example, maps offset (1, 0) to (0, 1) in
        // screen coordinates, where y grows downward.
        double l = rect.left - i;
        double t = rect.top - i2;

        double x1 = i + (l * cosVal) - (t * sinVal);
        double y1 = i2 + (l * sinVal) + (t * cosVal);

        double x2 = i + ((rect.right - i) * cosVal) - (t * sinVal);
        double y2 = i2 + ((rect.right - i) * sinVal) + (t * cosVal);

        double x3 = i + (l * cosVal) - ((rect.bottom - i2) * sinVal);
        double y3 = i2 + (l * sinVal) + ((rect.bottom - i2) * cosVal);

        double x4 = i + ((rect.right - i) * cosVal) - ((rect.bottom - i2) * sinVal);
        double y4 = i2 + ((rect.right - i) * sinVal) + ((rect.bottom - i2) * cosVal);

        destRect.left = QueueHelpers.floorToInt(Math.floor(Math.min(Math.min(x1, x2), Math.min(x3, x4))));
        destRect.top = QueueHelpers.floorToInt(Math.floor(Math.min(Math.min(y1, y2), Math.min(y3, y4))));
        destRect.right = QueueHelpers.floorToInt(Math.ceil(Math.max(Math.max(x1, x2), Math.max(x3, x4))));
        destRect.bottom = QueueHelpers.floorToInt(Math.ceil(Math.max(Math.max(y1, y2), Math.max(y3, y4))));
    }

    /**
     * Renders i2 elements starting at index i as "[a, b]" and prints "(this Collection)" where an
     * element is the owning collection, so a collection that contains itself doesn't recurse.
     * Example: elements "x" and null give "[x, null]", and an i2 of 0 gives "[]". The
     * three-chars-per-element estimate only sizes the builder.
     */
    public static final String arrayToString(Object[] objArr, int i, int i2, Object selfCollection) {
        int i3;
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == selfCollection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        return sb2;
    }

    /**
     * Derives the button's interaction flags from its listeners. It is focusable when it has click
     * listeners or a long-click listener is given, clickable and pressable only with click
     * listeners, and long-clickable only with a non-null listener. The listener is only tested for
     * null here, not attached.
     */
    public static void updateAccessibility(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListeners = onLongClickListener != null;
        boolean shouldBeFocusable = hasOnClickListeners || hasLongClickListeners;

        checkableImageButton.setFocusable(shouldBeFocusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListeners);

        // 2 and 1 are View's IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so an icon that reacts to
        // nothing is hidden from accessibility services.
        checkableImageButton.setImportantForAccessibility(!shouldBeFocusable ? 2 : 1);
    }

    /**
     * Decides whether a failed request is worth retrying. Permission denial is tested first, so it
     * is never retried. HTTP errors retry only for 408, 429, 502–504 and 520–524, so 500, 501 and
     * 505 do not. Any other IOException retries, and anything else does not.
     */
    public static final boolean isRetryable(Exception exc) {
        if (exc instanceof PermissionDeniedException) {
            return false;
        }
        if (exc instanceof HttpException) {
            int code = ((HttpException) exc).code;

            return code == 408 || code == 429
                    || (code >= 502 && code < 505)
                    || (code >= 520 && code < 525);
        }

        return exc instanceof IOException;
    }

    /**
     * Returns a task that already holds obj as its successful result, for callers that expect a
     * Task2 but have the value at hand.
     */
    public static Task2 createResolvedTask(Object obj) {
        Task2 task2 = new Task2();
        task2.setResult(obj);
        return task2;
    }

    /** A new push token: stored in the tree and reported with this device to the server. */
    public static void registerToken(Context context, String token) {
        // Each step checks the stored phone number and the token on its own, so both do nothing
        // when either one is empty.
        registerNotificationToken(context, token);
        registerDevice(context, token);
    }

    /**
     * Writes a map of the current time in milliseconds ("zaman") and the device model ("model") at
     * bildirimTokenleri/<phone digits>/<token>, so each token of one phone gets its own child.
     */
    public static void registerNotificationToken(Context context, String text) {
        String phoneDigits = getPhoneDigits(context);
        if (phoneDigits.length() != 0 && text.length() != 0) {
            ArrayList path = CharCaseKt.pathSegments("bildirimTokenleri");

            ArrayList concatenatedList = CollectionUtils.plus(EmptyLists.EMPTY, path);

            DatabaseRef tokenRef = new DatabaseRef(concatenatedList, null).child(phoneDigits).child(text);

            Pair2[] values = new Pair2[2];

            Long timestamps = System.currentTimeMillis();

            values[0] = new Pair2("zaman", timestamps);
            values[1] = new Pair2("model", Build.MODEL);

            tokenRef.setValue((Serializable) ListUtils2.mapOf(values));
        }
    }

    /**
     * Decodes a photo, shrinks it so its longer side is at most 1400 px, and JPEG-encodes it,
     * lowering the quality until the data fits in 580,000 bytes; input that cannot be decoded goes
     * to Errors.fail and yields null.
     */
    public static byte[] compressImage(byte[] bArr) {

        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        if (decodeByteArray == null) {
            Errors.fail("Fotoğraf okunamadı.");
            return null;
        }
        int kucuksayfayolu = 1400;
        int max = Math.max(decodeByteArray.getWidth(), decodeByteArray.getHeight());

        float btma = 1;
        // The factor is capped at 1, so smaller images are never enlarged: 2800×2100 gives
        // 1400/2800 = 0.5 and a 1400×1050 result, while 1000×800 keeps factor 1 and is not
        // rescaled.
        float min = Math.min(btma, ((float) kucuksayfayolu) / ((float) max));
        int width = (int) (decodeByteArray.getWidth() * min);
        int height = (int) (decodeByteArray.getHeight() * min);
        android.graphics.Bitmap procBitmap = decodeByteArray;
        if (min < btma) {
            procBitmap = Bitmap.createScaledBitmap(decodeByteArray, width, height, true);
        }
        procBitmap.getClass();
        int i = 580000;
        byte[] applyFilter = null;
        // lower the JPEG quality step by step until the size limit is met
        for (int i2 = 80; i2 > 30; i2 -= 15) {
            ByteArrayOutputStream stdKitapligi = new ByteArrayOutputStream();
            procBitmap.compress(Bitmap.CompressFormat.JPEG, i2, stdKitapligi);
            applyFilter = stdKitapligi.toByteArray();
            applyFilter.getClass();
            if (applyFilter.length <= i) {
                return applyFilter;
            }
        }
        // Qualities 80, 65, 50 and 35 are tried in turn; if even 35 is over the limit, that last,
        // oversized encoding is returned anyway.
        return applyFilter;
    }

    /**
     * Returns only the digit characters of the "telefon" value stored in "hesap_kurye", or "" when
     * nothing is stored, so "+90 (555) 123" becomes "90555123"; Character.isDigit also accepts
     * non-ASCII digits, which are kept as they are.
     */
    public static String getPhoneDigits(Context context) {
        String string = context.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        if (string == null) {
            string = "";
        }

        StringBuilder StringBuilderObject = new StringBuilder();
        String phoneNumber = string;
        int phoneNumberLength = phoneNumber.length();

        for (int index = 0; index < phoneNumberLength; ++index) {
            char digitString = phoneNumber.charAt(index);
            if (Character.isDigit(digitString)) {
                StringBuilderObject.append(digitString);
            }
        }

        String phoneDigitsResult = StringBuilderObject.toString();
        return phoneDigitsResult;
    }

    /**
     * Replaces each "%s" in str with the next argument, in order, and never throws on a mismatch.
     * Surplus arguments are appended as " [a, b]", and surplus placeholders stay as a literal
     * "%s". Example: ("x %s y %s", 1) gives "x 1 y %s", and ("x %s", 1, 2) gives "x 1 [2]".
     */
    public static String formatMessage(String str, Object... objArr) {
        for (int argIndex = 0; argIndex < objArr.length; argIndex++) {
            Object obj = objArr[argIndex];
            String text;
            if (obj == null) {
                text = "null";
            } else {
                // An argument whose toString throws is shown as "<Class@hash threw
                // ExceptionClass>" and logged at WARNING, so formatting an error message cannot
                // itself fail.
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    String identityString = new StringBuilder(obj.getClass().getName()).append('@')
                            .append(Integer.toHexString(System.identityHashCode(obj))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(identityString), e);
                    text = "<" + identityString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Arguments are overwritten in place with their strings, so the caller's array is
            // changed.
            objArr[argIndex] = text;
        }
        // Allows about 16 characters per argument when sizing the builder, which still grows if
        // needed.
        int length = str.length() + (objArr.length * 16);
        StringBuilder stringBuilder = new StringBuilder(length);
        int argIndex = 0;
        int start = 0;
        while (argIndex < objArr.length) {
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            stringBuilder.append(str, start, placeholder);
            stringBuilder.append(objArr[argIndex]);
            argIndex++;
            start = placeholder + 2;
        }
        stringBuilder.append(str, start, str.length());
        if (argIndex < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[argIndex]);
            for (int rest = argIndex + 1; rest < objArr.length; rest++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[rest]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
