package unnamed;

import android.view.View;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Buttons of the Firmalarim sections: kinds 1 and 2 accept or reject an accepted listing; kind 0
 * ("Ekle" on an invoice row) picks a file to upload as that firm's invoice.
 */
public final class AdResponseListener implements View.OnClickListener {
    public final byte kind;
    public final String key;
    public final FirmalarimActivity activity;

    public AdResponseListener(String key, FirmalarimActivity activity, byte kind) {
        this.kind = kind;
        this.key = key;
        this.activity = activity;
    }

    public AdResponseListener(FirmalarimActivity activity, String firmCode) {
        this((String) firmCode, activity, (byte) 0);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.pendingKey = this.key;
                this.activity.launcher.launch("*/*");
                return;
            case 1:
                view.setEnabled(false);
                FirmalarimActivity.respondListingAcceptance(this.key, this.activity, true);
                return;
            default:
                view.setEnabled(false);
                FirmalarimActivity.respondListingAcceptance(this.key, this.activity, false);
                return;
        }
    }
}
