/*
 * A Task whose invoke, chosen by kind, either returns the packages screen's "kurye_gecici" prefs
 * or schedules a list refresh. All refresh kinds share one path. A UiUpdateTask of kind 0 is
 * posted to the UI thread, then the shared unit value is returned as the result.
 */
package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Function of the packages screen; kind picks it. 4: the "kurye_gecici" preferences (trip state).
 * 0, 1, 2, 3: refresh the package list on the UI thread; 2 is the hook other parts of the app call
 * (CourierTaskManager.sharedInstance) when packages change, 3 runs after a listing photo upload,
 * 1 after the listing applications are read, 0 after a resumed photo capture.
 */
public final class SharedTaskHolder implements Task {
    public final byte kind;
    public final PaketlerimActivity activity;

    public SharedTaskHolder(PaketlerimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PaketlerimActivity activity = this.activity;
        switch (this.kind) {
            case 4:
                return activity.getSharedPreferences("kurye_gecici", 0);
            default:
                // No refresh is posted to a finishing screen, but the caller still gets the unit
                // result.
                if (!activity.isFinishing()) {
                    // runOnUiThread lets callers on any thread trigger the refresh; when called on
                    // the UI thread it runs at once.
                    activity.runOnUiThread(new UiUpdateTask(activity, (byte) 0));
                }
                return FontComponentRegistrar.unitFactory;
        }
    }
}
