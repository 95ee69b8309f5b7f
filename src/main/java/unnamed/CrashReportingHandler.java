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
            mm.C(context, exception);
        } catch (Exception e) {
        }
        // Chaining keeps the earlier crash behaviour. With no previous handler the method just
        // returns.
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }
}
