package unnamed;

import android.content.Context;

import com.ixnolia.kurye.KuryeApp;

/**
 * Yakalanmayan hataları raporlar ve önceki işleyiciye iletir.
 */
public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {

    public final KuryeApp app;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(KuryeApp app, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.app = app;
        this.defaultHandler = uncaughtExceptionHandler;
    }


    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        KuryeApp app = this.app;
        int code = KuryeApp.DEFAULT_CODE;
        // Any Exception from reporting is swallowed so that the previous handler still runs.
        try {
            Context context = app.getApplicationContext();
            // These calls throw on a null context or exception before reporting starts, and the
            // catch absorbs that.
            context.getClass();
            exception.getClass();
            writeLocalLog(context, exception);
        } catch (Exception e) {
        }
        // Chaining keeps the earlier crash behaviour. With no previous handler the method just
        // returns.
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }

    /**
     * Appends one line "time||screen||summary||stack" to filesDir/hata_log_yerel.txt; MainActivity
     * uploads the lines on its next start. The screen is the last resumed one; line breaks and "||"
     * inside the texts are flattened so that the line keeps its four parts.
     */
    public static void writeLocalLog(Context context, Throwable exception) throws java.io.IOException {
        java.lang.ref.Reference reference = ImportantAlerts.currentActivity;
        Object screen = reference == null ? null : reference.get();
        String screenName = screen == null ? "bilinmeyen" : screen.getClass().getSimpleName();
        String summary = StringUtils.take(500, String.valueOf(exception));
        String stack = StringUtils.take(8000, android.util.Log.getStackTraceString(exception));
        String line = System.currentTimeMillis() + "||" + screenName + "||" + flatten(summary) + "||" + flatten(stack) + "\n";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(context.getFilesDir(), "hata_log_yerel.txt"), true)) {
            out.write(line.getBytes(Encodings.UTF_8));
        }
    }

    /** The diagnostic recording that the firm switched on for this courier, or null. */
    public static volatile String diagnosticSession;

    /** One line of the diagnostic recording, in the device log under its session. */
    public static void logDiagnostic(Context context, String message) {
        android.util.Log.i("Tanilama", diagnosticSession + " " + context.getClass().getSimpleName() + ": " + message);
    }

    private static String flatten(String text) {
        return text.replace("||", "|").replace("\r", "").replace("\n", " \u23ce ");
    }
}
