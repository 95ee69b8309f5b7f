/*
 * The same class serves both the success and the failure listener of the usage choice. Both return
 * early on a finishing activity, and both hand the sign-out task on to DialogHelper.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * Outcome of choosing this device's screens (cihaz_kullanim_sec): kind 1 (success) saves and asks
 * the device state again, kind 2 (failure) says why and offers the choice again.
 */
public final class UsageCallback implements SuccessListener, ErrorCallback {
    public final MainActivity activity;
    public final String target;
    public final MainActivityTask signOut;
    public final byte kind;

    public UsageCallback(MainActivity activity, String target, MainActivityTask signOut, byte kind) {
        this.activity = activity;
        this.target = target;
        this.signOut = signOut;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Once the activity is finishing, no toast or dialog is shown.
        if (this.activity.isFinishing()) {
            return;
        }
        CacheHelper.showToast(this.activity, "Kaydedildi", 0);
        // The false argument and signOut are passed through to DialogHelper.showIfNeeded
        // unchanged.
        DialogHelper.showIfNeeded(this.activity, false, this.signOut);
    }

    @Override
    public final void onFailure(Exception exception) {
        if (this.activity.isFinishing()) {
            return;
        }
        CacheHelper.showToast(this.activity, Errors.messageOf(exception), 1);
        // The same target and sign-out task are reused, so the courier can retry the same choice
        // after the error.
        DialogHelper.showUsageDialog(this.activity, this.target, this.signOut);
    }
}
