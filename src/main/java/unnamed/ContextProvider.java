/*
 * Each getInstance call wraps the current default app in a new holder and captures its application
 * context once; ensureReady only touches the app through getName.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** The default FirebaseApp seen as the holder of the application context. */
public final class ContextProvider {
    public final FirebaseApp app;
    public final Context context;

    private ContextProvider(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** Throws IllegalStateException when no FirebaseApp has been initialized in this process. */
    public static ContextProvider getInstance() {
        return new ContextProvider(FirebaseApp.getInstance());
    }

    public final void ensureReady() {
        this.app.getName();
    }
}
