/*
 * Handles a click on an item in the PaketlerimActivity, keyed by an id and a kind. Kind 0 starts
 * the activity's camera flow for that id with the tag "alis". Any other kind calls the
 * "paket_ilani_basvurularim" API endpoint. On success, a listener receives the id, the activity
 * and a follow-up action; on failure, an InvoiceDialogHandler for the activity takes over.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.PaketlerimActivity;

public final class PaketlerimClickListener implements View.OnClickListener {
    public final long id;
    public final PaketlerimActivity activity;
    public final byte kind;

    public PaketlerimClickListener(PaketlerimActivity paketlerimActivity, long id, byte kind) {
        this.kind = kind;
        this.activity = paketlerimActivity;
        this.id = id;
    }

    public void onClick(View view) {
        byte kind = this.kind;
        long id = this.id;
        PaketlerimActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.loader.launchCameraForListing(id, "alis");
                return;
            default:
                int flag = PaketlerimActivity.DEFAULT_FLAG;
                PaketlerimAction action = new PaketlerimAction(activity, id, (byte) 1);
                Task2 task = ApiClient.call("paket_ilani_basvurularim");
                PaketlerimSuccessListener listener = new PaketlerimSuccessListener(id, activity, action);
                // The success listener is posted on the main executor, so it can touch the
                // activity's views. The failure handler is added without an executor.
                task.addOnSuccessListener(MainExecutor.INSTANCE, listener);
                task.addOnFailureListener(new InvoiceDialogHandler(activity, (byte) 2));
                return;
        }
    }
}
