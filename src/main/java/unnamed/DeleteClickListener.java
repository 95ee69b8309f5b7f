/*
 * Dialog button handler that passes the firm's snapshot, code and name to
 * FirmalarimActivity.confirmHat; both kinds and every button run the same call.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * "Firmayı sil" in the task dialog (kind 0) and in the delete-firm dialog (kind 1): finds the
 * firm's hat in the phone's record and removes it.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final JsonNode snapshot;
    public final String code;
    public final String name;

    public DeleteClickListener(FirmalarimActivity activity, JsonNode snapshot, String code, String name, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.snapshot = snapshot;
        this.code = code;
        this.name = name;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This handler removes nothing itself; all of the work happens in confirmHat.
        this.activity.confirmHat(this.snapshot, this.code, this.name);
    }
}
