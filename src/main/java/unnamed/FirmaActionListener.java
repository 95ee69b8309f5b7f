/*
 * Click handler for a button tied to one firm id in FirmalarimActivity. The type byte fixed at
 * construction chooses which static FirmalarimActivity response method runs and whether it answers
 * true or false. Each branch first disables the button, then passes the id and activity to that
 * method.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.kurye.FirmalarimActivity;

public final class FirmaActionListener implements View.OnClickListener {
    public final byte type;

    public final Button button;
    public final long firmaId;
    public final FirmalarimActivity activity;

    public FirmaActionListener(Button btn, long id, FirmalarimActivity act, byte type) {
        this.type = type;
        this.button = btn;
        this.firmaId = id;
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        byte type = this.type;
        FirmalarimActivity act = this.activity;
        long id = this.firmaId;
        Button btn = this.button;

        // Types 0 and 1 call respondShiftChange with true and false, and types 2 and 3 call
        // respondTaskRequest with true and false. Type 4 calls respondTaskOffer with true, and
        // every other value calls respondTaskOffer with false.
        switch (type) {
            case 0:
                int i6 = FirmalarimActivity.INIT_MARKER;
                // While the button stays disabled, further taps cannot call the response method
                // again.
                btn.setEnabled(false);
                FirmalarimActivity.respondShiftChange(id, act, true);
                break;
            case 1:
                int i5 = FirmalarimActivity.INIT_MARKER;
                btn.setEnabled(false);
                FirmalarimActivity.respondShiftChange(id, act, false);
                break;
            case 2:
                int i4 = FirmalarimActivity.INIT_MARKER;
                btn.setEnabled(false);
                FirmalarimActivity.respondTaskRequest(id, act, true);
                break;
            case 3:
                int i3 = FirmalarimActivity.INIT_MARKER;
                btn.setEnabled(false);
                FirmalarimActivity.respondTaskRequest(id, act, false);
                break;
            case 4:
                int i2 = FirmalarimActivity.INIT_MARKER;
                btn.setEnabled(false);
                FirmalarimActivity.respondTaskOffer(id, act, true);
                break;
            default:
                int i1 = FirmalarimActivity.INIT_MARKER;
                btn.setEnabled(false);
                FirmalarimActivity.respondTaskOffer(id, act, false);
                break;
        }
    }
}
