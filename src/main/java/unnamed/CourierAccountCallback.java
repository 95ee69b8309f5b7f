/*
 * Each change of the followed record, when it exists and the screen is alive, hands the check to
 * DialogHelper with a kind 1 UiTaskHandler. The snapshot's contents are not read here, and read
 * errors are ignored.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * Kind 1: the courier's account (kuryeHesaplar/<tel>) followed on the main screen: on each change
 * the account's devices are read again, and one that asks to sign in is shown for approval
 * (DialogHelper.showWithListener, UiTaskHandler 1), unless that question is already up.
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
        if (!node.exists() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogHelper.showWithListener(activity, new UiTaskHandler(activity, (byte) 1));
    }

    @Override
    public final void onEvent(Event event) {
    }
}
