/*
 * Static helpers for user feedback and image encoding, plus an instance that builds the shared
 * database and reacts to data changes. showToast picks one of three display routes: a UI-thread
 * task, an in-app banner or a plain Toast. showDialog keeps at most one tracked alert in the
 * static dialog and lastMessage fields. encodeImage turns an image Uri into a size-limited Base64
 * JPEG. As a listener, an instance ignores events, and on a data change it enqueues path updates
 * for the current user's entries once a record list grows past 20.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CacheHelper implements EventListener2 {

    /**
     * Alert most recently shown by showDialog; it stays set after dismissal and is replaced only
     * after a new dialog shows without error.
     */
    public static AlertDialog dialog;

    /**
     * Message of the alert held in dialog; new messages are compared against it to skip
     * duplicates.
     */
    public static String lastMessage;
    public final byte kind;

    public CacheHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Maps a failure type string to an exception. GET_CANCELED_TAG and GET_NO_CREDENTIALS get
     * their own classes and GET_INTERRUPTED gets code 0, while null or any other type falls back
     * to InterruptedException2 with code 2, so the result is never null.
     */
    public static CodedException createError(String type, String message) {
        if (type != null) {
            switch (type) {
                case "GET_CANCELED_TAG":
                    return new CanceledException(message);
                case "GET_NO_CREDENTIALS":
                    return new NoCredentialException(message);
                case "GET_INTERRUPTED":
                    return new InterruptedException2(message, (byte) 0);
            }
        }
        return new InterruptedException2(message, (byte) 2);
    }

    /**
     * Trims the message and does nothing if it is empty. A long toast (duration 1,
     * Toast.LENGTH_LONG) from a live Activity is posted to its UI thread. Otherwise, if the
     * tracked MainActivity is resumed, the text goes to its banner. Failing both, a plain Toast is
     * shown with the application context when one exists.
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        String text = StringUtils.trim(message.toString()).toString();
        if (text.length() == 0) {
            return;
        }
        if (duration == 1 && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new BackgroundTask2(context, text, (byte) 12));
                return;
            }
        }
        boolean bannerActive = BannerManager.active;
        MainActivity currentActivity = BannerManager.mainActivity;
        // Show an in-app banner while the tracked activity is at least resumed
        if (currentActivity != null) {
            LifecycleRegistry lifecycle = currentActivity.lifecycle;
            // RESUMED is the highest lifecycle state, so this passes only while the activity is
            // exactly resumed.
            if (lifecycle != null && lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                BannerManager.showMessage("", text, null, null, 48);
                return;
            }
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Shows message in a single alert. It skips finishing or destroyed activities and an identical
     * message that is already showing, and otherwise dismisses any showing alert first. The static
     * fields are updated only after show() succeeds, so a failed show leaves the previous state in
     * place.
     */
    public static void showDialog(Activity activity, String message) {
        Object showResult;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog alertDialog = CacheHelper.dialog;
        // The same message is already on screen
        if (alertDialog != null && alertDialog.isShowing() && Intrinsics.areEqual(CacheHelper.lastMessage, message)) {
            return;
        }
        AlertDialog alertDialog2 = dialog;
        if (!(alertDialog2 != null && alertDialog2.isShowing())) {
            alertDialog2 = null;
        }
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
        }
        // uiMode & 48 isolates the night-mode bits, and 32 means night mode, which picks the dark
        // alert theme.
        final AlertDialog newDialog = new AlertDialog.Builder(activity, (Resources.getSystem().getConfiguration().uiMode & 48) == 32 ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setMessage(message).setPositiveButton("Tamam", null).create();
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.setOnDismissListener(new DismissListener2(newDialog, (byte) 1));
        // The outcome of show() is wrapped as a success value or a Failure, so a throwing show
        // ends the method quietly.
        try {
            newDialog.show();
            showResult = FontComponentRegistrar.unitFactory;
        } catch (Throwable error) {
            showResult = new Failure(error);
        }
        if (ResultUtils.exceptionOrNull(showResult) != null) {
            return;
        }
        try {
            // Tints the positive button (-1) with the theme's temaRengi colour; any error here is
            // ignored so styling cannot stop the dialog.
            TypedValue typedValue = new TypedValue();
            if (activity.getTheme().resolveAttribute(R.attr.temaRengi, typedValue, true)) {
                TextView button = newDialog.getButton(-1);
                if (button != null) {
                    button.setTextColor(typedValue.data);
                }
            }
        } catch (Throwable ignored) {
        }
        Window window = newDialog.getWindow();
        if (window != null) {
            // Flag 2 is FLAG_DIM_BEHIND, paired with a 0.45 dim. Width is 86% of the screen, e.g.
            // 1080 px gives 928, and -2 keeps the height wrapping its content.
            window.addFlags(2);
            window.setDimAmount(0.45f);
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.86f), -2);
        }
        dialog = newDialog;
        lastMessage = message;
    }

    /**
     * Reports a failure through resultReceiver with result code Integer.MAX_VALUE and a Bundle
     * carrying the failure flag, type and message.
     */
    public static void sendFailure(ResultReceiver resultReceiver, String type, String message) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", type);
        bundle.putString("EXCEPTION_MESSAGE", message);
        resultReceiver.send(Integer.MAX_VALUE, bundle);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes with a
     * power-of-two sample size so neither side exceeds maxDimension. Returns null when the bounds
     * are unreadable or decoding yields no bitmap; an IOException from opening a stream is
     * rethrown unchecked.
     */
    public static String encodeImage(Context context, Uri uri, int maxDimension, int maxBytes) {
        try {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (Throwable error) {
                    ResourceUtils.closeFinally(inputStream, error);
                    throw error;
                }
                inputStream.close();
            }
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0) {
                bitmap = null;
            } else {
                // Doubles sampleSize until both sides fit: 4000x3000 with maxDimension 1024 tries
                // 1 and 2, then stops at 4 (1000x750).
                int sampleSize = 1;
                while (true) {
                    if (width / sampleSize <= maxDimension && height / sampleSize <= maxDimension) {
                        break;
                    }
                    sampleSize *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                bitmap = null;
                InputStream inputStream2 = context.getContentResolver().openInputStream(uri);
                if (inputStream2 != null) {
                    Bitmap decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(inputStream2, null, options2);
                    } catch (Throwable error) {
                        ResourceUtils.closeFinally(inputStream2, error);
                        throw error;
                    }
                    inputStream2.close();
                    bitmap = decoded;
                }
            }
            if (bitmap == null) {
                return null;
            }
            // Lower the JPEG quality first, then shrink the image, until it fits
            int quality = 85;
            for (int attempt = 0; attempt < 6; attempt++) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                if (byteArray.length <= maxBytes) {
                    if (byteArray == null) {
                        return null;
                    }
                    // Flag 2 is Base64.NO_WRAP, giving a single line without newlines.
                    return Base64.encodeToString(byteArray, 2);
                }
                if (quality > 40) {
                    quality -= 15;
                } else {
                    // Example: 1000x750 becomes 750x562; the 200 px floor applies to each side
                    // separately, so it can change the aspect ratio of small images.
                    int scaledWidth = (int) (bitmap.getWidth() * 0.75f);
                    if (scaledWidth < 200) {
                        scaledWidth = 200;
                    }
                    int scaledHeight = (int) (bitmap.getHeight() * 0.75f);
                    if (scaledHeight < 200) {
                        scaledHeight = 200;
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                }
            }
            // After six attempts the last scaled bitmap is returned at quality 40, even if it
            // still exceeds maxBytes.
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream2);
            byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
            return Base64.encodeToString(byteArray2, 2);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns AppDatabase.instance if it is already set. Otherwise it builds the database under a
     * lock on this helper, from the application context, with the 13→14 and 15→16 migrations and
     * destructive migration on downgrade. It then stores the result in AppDatabase.instance.
     */
    public final AppDatabase getDatabase(Context context) {
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase != null) {
            return appDatabase;
        }
        synchronized (this) {
            Context applicationContext = context.getApplicationContext();
            if (StringUtils.isBlank("kurye_db")) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            DatabaseBuilder builder = new DatabaseBuilder(applicationContext);
            builder.addMigrations(AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_15_16);
            builder.requireMigration = false;
            builder.allowDestructiveMigrationOnDowngrade = true;
            appDatabase = builder.build();
            AppDatabase.instance = appDatabase;
        }
        return appDatabase;
    }

    /**
     * Events are ignored; only data changes are handled.
     */
    @Override
    public final void onEvent(Event event) {
    }

    /**
     * Does nothing when the node holds 20 or fewer records or when there is no current session.
     */
    @Override
    public final void onDataChange(JsonNode jsonNode) {
        List records = NotificationStore.readAll(jsonNode.value);
        long size = records.size();
        if (size <= 20) {
            return;
        }
        UserSession session = SessionManager.INSTANCE.currentUser();
        if (session != null) {
            String uid = session.uid;
            // Example: 23 records give an excess of 3, so at most three of this user's entries are
            // enqueued. Other users' entries are skipped, so fewer may be handled.
            int excess = (int) (size - 20);
            int removed = 0;
            // Removes the current user's own records until at most 20 remain
            for (Object item : jsonNode.children()) {
                JsonNode entry = (JsonNode) item;
                if (removed >= excess) {
                    return;
                }
                if (Intrinsics.areEqual(entry.child("uid").getValue(String.class), uid)) {
                    List list = entry.path;
                    RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
                    // Each entry's path is joined with "/" into a single key, mapped to null and
                    // handed to RemoteQueryClient.
                    Map map = Collections.singletonMap(CollectionUtils.joinToString(list, "/", null, 62), null);
                    remoteQueryClient.enqueueEvent(map);
                    removed++;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
