/*
 * A task that acts on a held activity according to a one-byte callback id: code 0 shows a dialog
 * through DialogHelper, and any other code recreates the activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityAction implements Task {
    public final byte callbackId;
    public final Activity activity;

    public ActivityAction(Activity activity, byte b) {
        this.callbackId = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                DialogHelper.show(this.activity);
                // Both branches return the same shared unit value, so invoke yields no useful
                // result.
                return FontComponentRegistrar.unitFactory;
            default:
                this.activity.recreate();
                return FontComponentRegistrar.unitFactory;
        }
    }
}
