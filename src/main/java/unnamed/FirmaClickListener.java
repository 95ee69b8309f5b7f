/*
 * Click handler for a firm row that, depending on which constructor built it, either makes the
 * row's hat the active main firm or opens a leave confirmation. The kind decides how data is read:
 * a snapshot for kind 0, a firm code string for kind 1.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Buttons of the fallback firm list: with the phone's record (kind 0) the hat becomes the active
 * main firm; with the firm code (kind 1) it asks to leave that firm.
 */
public final class FirmaClickListener implements View.OnClickListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final Object data;
    public final String name;
    public final int hat;

    public FirmaClickListener(JsonNode snapshot, FirmalarimActivity activity, String name, int hat) {
        this.kind = 0;
        this.activity = activity;
        this.data = snapshot;
        this.name = name;
        this.hat = hat;
    }

    public FirmaClickListener(FirmalarimActivity activity, String code, String name, int hat) {
        this.kind = 1;
        this.activity = activity;
        this.data = code;
        this.name = name;
        this.hat = hat;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Runs DispatchTask kind 4 with the activity and hat right away on the click; of
                // the stored fields, only the hat is passed.
                new DispatchTask(this.activity, Integer.valueOf(this.hat), (byte) 4).invoke();
                return;
            // Any kind other than 0 is treated as leaving, and data holds the firm code here.
            default:
                this.activity.confirmLeave(this.hat, (String) this.data, this.name);
                return;
        }
    }
}
