/*
 * Dialog click handler whose mode picks the action. Mode 0 calls kurye_kendi_destek_ac and mode 1
 * calls kurye_kendi_destek_kapat, each handling success on the main executor and failure through a
 * FirmalarimCallback. Any other mode opens KimlikTamamlaActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.KimlikTamamlaActivity;

public final class SupportDialogClickListener implements DialogInterface.OnClickListener {
    public final FirmalarimActivity activity;
    public final byte mode;

    public SupportDialogClickListener(FirmalarimActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                Task2 task = ApiClient.call("kurye_kendi_destek_ac");
                // The byte given to FirmalarimCallback differs by call and by outcome: 15 and 16
                // here, 11 and 12 for mode 1.
                task.addOnSuccessListener(MainExecutor.INSTANCE, new FirmalarimCallback(this.activity, (byte) 15));
                // The failure listener is added without an executor, unlike the success one.
                task.addOnFailureListener(new FirmalarimCallback(this.activity, (byte) 16));
                break;
            }
            case 1: {
                Task2 task = ApiClient.call("kurye_kendi_destek_kapat");
                task.addOnSuccessListener(MainExecutor.INSTANCE, new FirmalarimCallback(this.activity, (byte) 11));
                task.addOnFailureListener(new FirmalarimCallback(this.activity, (byte) 12));
                break;
            }
            default:
                // The which argument is ignored; only mode decides what a click does.
                Intent intent = new Intent(this.activity, KimlikTamamlaActivity.class);
                this.activity.startActivity(intent);
                break;
        }
    }
}
