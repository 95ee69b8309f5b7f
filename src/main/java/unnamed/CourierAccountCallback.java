package unnamed;

import android.app.AlertDialog;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;

/**
 * Kind 1: the courier's account (kuryeHesaplar/<tel>) followed on the main screen: a device that
 * asks to sign in to the account (cihazlar with durum "bekliyor") is shown for approval
 * (UiTaskHandler 1), unless that dialog is already up.
 */
public final class CourierAccountCallback implements EventListener2 {
    public final MainActivity activity;
    public final byte kind;

    public CourierAccountCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        Object account = node.getValue();
        if (!(account instanceof Map) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog shown = DialogHelper.dialog;
        if (shown != null && shown.isShowing()) {
            return;
        }
        new UiTaskHandler(activity, (byte) 1).invoke(account);
    }

    @Override
    public final void onEvent(Event event) {
    }
}
