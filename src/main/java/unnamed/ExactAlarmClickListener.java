/*
 * A click listener whose constructor picks the action. The two-argument form opens the system
 * screen that asks the user to allow exact alarms for this app. The one-argument form triggers a
 * refresh through RefreshButtonHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public final class ExactAlarmClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ExactAlarmClickListener(Button button, Activity activity) {
        this.kind = (byte) 0;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // Any failure to start the settings screen, such as the device having no
                    // matching activity, is swallowed, so the click then does nothing.
                    activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + activity.getPackageName())));
                    return;
                } catch (Throwable unused) {
                    return;
                }
            default:
                RefreshButtonHelper.triggerRefresh(activity);
                return;
        }
    }

    public ExactAlarmClickListener(Activity activity) {
        this.kind = (byte) 1;
        this.activity = activity;
    }
}
