/*
 * Handles the three links of the company-device screen, one listener per link, chosen by kind:
 * ending the employee session on the device, going to the login screen, or confirming that the
 * device should be unpaired.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.SirketCihaziActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Links of the company-device screen: kind 0 ("Çıkış") ends the employee's session on the device
 * (sirket_cihazi_oturum with no employee), kind 1 ("Kendi hesabımla gireceğim") goes to the login
 * screen, kind 2 ("Bu cihazı işletmeden ayır") asks before the device forgets its pairing.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final SirketCihaziActivity activity;
    public final byte kind;

    public DeviceClickListener(SirketCihaziActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SirketCihaziActivity activity = this.activity;
        // Kind 2 and any other value fall to the default branch, which asks before unpairing.
        switch (this.kind) {
            case 0:
                try {
                    // The session is saved with calisan set to JSONObject.NULL so that the key is
                    // present with no employee in it; put's JSONException is rethrown unchecked.
                    activity.saveOturum(new JSONObject().put("calisan", JSONObject.NULL));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, GirisActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // The device screen finishes after the login screen starts, so Back does not
                // return to it.
                activity.finish();
                return;
            default:
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Cihazı ayır";
                params.message = "Bu cihaz işletmeden ayrılsın mı? Yeniden bağlamak için işletmeden yeni kod gerekir.";
                // Only "Ayır" acts, through MultiActionClickListener kind 6; "Vazgeç" has no
                // listener and only closes the dialog.
                builder.setPositiveButton("Ayır", new MultiActionClickListener(activity, (byte) 6));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
        }
    }
}
