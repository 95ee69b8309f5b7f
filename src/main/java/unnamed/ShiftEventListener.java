/*
 * Database listener whose action is chosen by a kind byte fixed at construction. Each kind watches
 * one remote flag or message node. When that node turns on, the listener acts on the activity by
 * ending an active shift, showing a prompt, or showing a message or call notification. It then
 * writes false back to reset the node. onEvent does nothing for any kind.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;

public final class ShiftEventListener implements EventListener2 {
    /**
     * Branch selector for onDataChange: 0 and 4 force a shift end, 1 prompts, 2 and the default
     * show a message, 3 and 5 show a call.
     */
    public final byte kind;
    /**
     * Node that receives the reset writes; kinds 2 and 3 write to it or its direct child, while
     * kinds 0, 1, 4, 5 and the default write to named children under it.
     */
    public final DatabaseRef remoteConfig;
    public final MainActivity activity;

    /**
     * This two-argument form always builds kind 1; the other constructor accepts any kind.
     */
    public ShiftEventListener(DatabaseRef databaseRef, MainActivity mainActivity) {
        this.kind = 1;
        this.remoteConfig = databaseRef;
        this.activity = mainActivity;
    }

    public ShiftEventListener(MainActivity mainActivity, DatabaseRef databaseRef, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.remoteConfig = databaseRef;
    }

    private final void ignoreForcedEndError(Event error) {
    }

    private final void ignoreForcedStartError(Event error) {
    }

    private final void ignoreMessageError(Event error) {
    }

    private final void ignoreCallError(Event error) {
    }

    private final void ignoreShiftEndError(Event error) {
    }

    private final void ignoreCallFlagError(Event error) {
    }

    private final void ignoreNoticeError(Event error) {
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Event databaseError) {
        byte kind = this.kind;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                // Only a non-null true triggers. The shift is ended only if the "mesai"
                // preferences mark it "aktif", but "zorlaMesaiBitir" is reset to false either way.
                if (Intrinsics.areEqual(snapshot.getValue(Boolean.TYPE), Boolean.TRUE)) {
                    MainActivity activity = this.activity;
                    SharedPreferences prefs = activity.getSharedPreferences("mesai", 0);
                    if (prefs.getBoolean("aktif", false)) {
                        AppState appState = AppState.INSTANCE;
                        ShiftUtils.endShift(activity, "yonetici");
                        CacheHelper.showToast(activity, "İşyeri sahibi mesainizi sonlandırdı", 1);
                    }
                    this.remoteConfig.child("zorlaMesaiBitir").setValue(false);
                }
                break;
            case 1:
                if (Intrinsics.areEqual(snapshot.getValue(Boolean.TYPE), Boolean.TRUE)) {
                    // The remote flag is cleared before the prompt. The prompt runnable carries
                    // two MainActivityTask actions, kinds 6 and 7, and runOnUiThread makes it run
                    // on the UI thread.
                    this.remoteConfig.child("zorlaMesaiBaslat").setValue(false);
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    MainActivity activity = this.activity;
                    MainActivityTask firstAction = new MainActivityTask((byte) 6, activity, false);
                    MainActivityTask secondAction = new MainActivityTask((byte) 7, activity, false);
                    activity.runOnUiThread(new TaskRunnable(activity, "Çalıştığınız firmanın yöneticisi", firstAction, secondAction, (byte) 3));
                }
                break;
            case 2: {
                // A missing "aktif" counts as false and a missing "metin" as empty, so nothing is
                // shown unless both are set.
                Boolean active = (Boolean) snapshot.child("aktif").getValue(Boolean.TYPE);
                boolean isActive = active != null ? active.booleanValue() : false;
                String text = (String) snapshot.child("metin").getValue(String.class);
                if (text == null) {
                    text = "";
                }
                if (isActive && text.length() > 0) {
                    MainActivity activity = this.activity;
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    // shouldSuppressReadyAlert can skip the notification, but "aktif" is still
                    // cleared, so the same message does not trigger again.
                    if (!NotificationHelper.shouldSuppressReadyAlert(activity, text)) {
                        NotificationHelper.showMessageNotification(activity, text);
                    }
                    this.remoteConfig.child("aktif").setValue(false);
                    break;
                }
                break;
            }
            case 3:
                // Here the listener's node is the flag itself, so setValue(false) writes the flag
                // directly.
                if (Intrinsics.areEqual(snapshot.getValue(Boolean.TYPE), Boolean.TRUE)) {
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    NotificationHelper.showCallNotification(this.activity);
                    this.remoteConfig.setValue(false);
                }
                break;
            case 4: {
                // Same effect as kind 0, with the null check written out.
                Boolean forced = (Boolean) snapshot.getValue(Boolean.TYPE);
                if (forced != null ? forced.booleanValue() : false) {
                    MainActivity activity = this.activity;
                    SharedPreferences prefs = activity.getSharedPreferences("mesai", 0);
                    if (prefs.getBoolean("aktif", false)) {
                        AppState appState = AppState.INSTANCE;
                        ShiftUtils.endShift(activity, "yonetici");
                        CacheHelper.showToast(activity, "İşyeri sahibi mesainizi sonlandırdı", 1);
                    }
                    this.remoteConfig.child("zorlaMesaiBitir").setValue(false);
                }
                break;
            }
            case 5: {
                // Same as kind 3, but the reset goes to "cagri"/"aktif" under a parent node.
                Boolean called = (Boolean) snapshot.getValue(Boolean.TYPE);
                if (called != null ? called.booleanValue() : false) {
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    NotificationHelper.showCallNotification(this.activity);
                    this.remoteConfig.child("cagri").child("aktif").setValue(false);
                }
                break;
            }
            default: {
                // Same as kind 2 but clears "mesaj"/"aktif" under a parent node; any kind outside
                // 0 to 5, negative bytes included, lands here.
                Boolean active = (Boolean) snapshot.child("aktif").getValue(Boolean.TYPE);
                boolean isActive = active != null ? active.booleanValue() : false;
                String text = (String) snapshot.child("metin").getValue(String.class);
                if (text == null) {
                    text = "";
                }
                if (isActive && text.length() > 0) {
                    MainActivity activity = this.activity;
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    if (!NotificationHelper.shouldSuppressReadyAlert(activity, text)) {
                        NotificationHelper.showMessageNotification(activity, text);
                    }
                    this.remoteConfig.child("mesaj").child("aktif").setValue(false);
                    break;
                }
                break;
            }
        }
    }
}
