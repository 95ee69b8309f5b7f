package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * Success of kurye_mesai_istegi_yanitla (NotificationHelper.sendShiftResponse), kind 1: an accepted
 * request starts the shift here (MainActivityTask 6), a declined one is confirmed with a toast
 * (MainActivityTask 7).
 */
public final class ActivityResultListener implements SuccessListener {
    public final byte kind;
    public final MainActivity activity;
    public final boolean accepted;

    public ActivityResultListener(byte kind, MainActivity activity, boolean accepted) {
        this.kind = kind;
        this.activity = activity;
        this.accepted = accepted;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            default:
                new MainActivityTask((byte) (this.accepted ? 6 : 7), this.activity, false).invoke();
                return;
        }
    }
}
