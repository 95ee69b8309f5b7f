/*
 * Checks on a looper thread whether Google Play services is usable and, for a few failure
 * statuses, posts the platform's error notification with an optional resolution. A message with
 * what 1 triggers the check, and any other what is only logged as a warning.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends LatchMessageHandler {
    public final Context appContext;
    public final ApiAvailability apiAvailability;

    public ApiAvailabilityHandler(ApiAvailability apiAvailability, Context context) {
        // Binds to the calling thread's looper, or to the main looper when the calling thread has
        // none, so the handler can be built from threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 1);
        this.apiAvailability = apiAvailability;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int status = apiAvailability.isGooglePlayServicesAvailable(appContext,
                        ApiConstants.clientVersion);
                // Only statuses 1, 2, 3 and 9 produce a notification; every other status returns
                // without doing anything.
                if (status == 1 || status == 2 || status == 3 || status == 9) {
                    Intent resolution = apiAvailability.getErrorResolutionIntent(status, appContext, "");
                    // With no resolution intent the notification gets no PendingIntent. Otherwise
                    // request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent,
                    // and FLAG_IMMUTABLE sets the mutability flag that newer Android versions
                    // require.
                    apiAvailability.showErrorNotification(appContext, status,
                            resolution == null
                                    ? null
                                    : PendingIntent.getActivity(
                                    appContext, 0, resolution, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                break;
            default:
                Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + msg.what);
                break;
        }
    }
}
