/*
 * Invoked by the company-device screen's buttons: kind 1 runs the activity's status check again,
 * and any other kind shows a dialog with a name field whose Gir button hands that field to
 * ClickActionHandler kind 14. Both paths return the shared unit value.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.kurye.SirketCihaziActivity;

/**
 * Buttons of the company-device screen: kind 1 ("Yenile") asks the device status again; kind 0
 * ("Anonim gir") asks for a name and opens an anonymous session with it.
 */
public final class DeviceAction implements Task {
    public final SirketCihaziActivity activity;
    public final byte kind;

    public DeviceAction(SirketCihaziActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SirketCihaziActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                activity.kontrolEt();
                return FontComponentRegistrar.unitFactory;
            default:
                // A new field per invocation is embedded as the dialog's view, so the handler
                // reads only what was typed in this dialog.
                EditText input = new EditText(activity);
                input.setHint("Adınız");
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Anonim giriş";
                params.message = "İşlemler bu adla yazılır.";
                params.view = input;
                builder.setPositiveButton("Gir", new ClickActionHandler(activity, input, (byte) 14));
                // Vazgeç has no listener and only dismisses, so no session is opened.
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return FontComponentRegistrar.unitFactory;
        }
    }
}
