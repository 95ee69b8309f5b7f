/*
 * A Runnable that calls FirmalarimActivity.showRules with the captured state and activity. Every
 * kind reaches that call, because the only case shares its branch with default. Wrapping the call
 * lets it be posted to run later.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

public final class ShowDialogTask implements Runnable {
    public final byte kind;
    public final RegisterState data;
    public final FirmalarimActivity activity;

    public ShowDialogTask(RegisterState data, FirmalarimActivity activity, byte kind) {
        this.kind = kind;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        FirmalarimActivity activity = this.activity;
        RegisterState data = this.data;
        switch (kind) {
            case 0:
            default:
                FirmalarimActivity.showRules(data, activity);
                return;
        }
    }
}
