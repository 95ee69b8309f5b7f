/*
 * Handles the courier's confirmation in the delivery dialog. Return and exchange steps are
 * recorded in the prefs file "iade" and reported to the firm through sendReturnStep. A
 * PackageSender then closes the package, either directly or after the proof chooser. The two-step
 * flow of kind 0 is tracked under "aldi_" plus the adisyon number, set on the first step and
 * removed on the second.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.ArrayList;

/**
 * Positive button of the delivery dialog. kind 0 is a return or exchange item: the first step
 * (received is false) records that the product was taken from the customer; the second step
 * (received is true) hands it over to the business and closes the package. kind 1 is a normal
 * delivery or a pickup item: the package is closed. Closing asks for a proof first (photo, or
 * photo or signature) when the firm requires one (preferences "teslim_kaniti").
 */
public final class DeliveryConfirmListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final boolean received;
    public final PaketlerimActivity activity;
    public final Paket paket;

    public DeliveryConfirmListener(boolean received, PaketlerimActivity activity, Paket paket, byte kind) {
        this.kind = kind;
        this.received = received;
        this.activity = activity;
        this.paket = paket;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaketlerimActivity activity = this.activity;
        Paket paket = this.paket;
        if (this.kind == 0) {
            SharedPreferences returns = activity.getSharedPreferences("iade", 0);
            // First step: the flag is stored, the step reported and the list redrawn, and the
            // package stays open.
            if (!this.received) {
                returns.edit().putBoolean("aldi_" + paket.adisyonNo, true).apply();
                activity.sendReturnStep(paket, "musteridenAlindi");
                activity.renderPackets();
                return;
            }
            // The flag is cleared before closing, so a later package with the same adisyon number
            // starts again at step one.
            returns.edit().remove("aldi_" + paket.adisyonNo).apply();
            activity.sendReturnStep(paket, "isletmeyeTeslimEdildi");
        }
        // kind 1 arrives here directly, and kind 0 only on its second step.
        PackageSender sender = new PackageSender(activity, paket);
        // The proof kind the firm requires; the key's prefix is hidden in the code, as where
        // DeliveryResponseCallback stores it.
        String proof = activity.getSharedPreferences("teslim_kaniti", 0).getString("".concat(paket.kaynakFirmaKodu), "");
        // When no proof is required, the package is sent with no attachment (null).
        if (proof == null || proof.length() == 0) {
            sender.send(null);
            return;
        }
        // The photo option's label is hidden in the code, as where DialogClickHandler 6 reads it.
        ArrayList options = new ArrayList();
        options.add("");
        // The signature option is added only for "fotografVeyaImza"; for "fotograf" the list holds
        // a single entry.
        if (proof.equals("fotografVeyaImza")) {
            options.add("✍ Müşteriye imza attır");
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.params.title = "Teslim kanıtı";
        builder.setItems((CharSequence[]) options.toArray(new CharSequence[0]), new DialogClickHandler(options, activity, paket, sender, (byte) 6));
        // Vazgeç only dismisses the chooser; for kind 0 the "isletmeyeTeslimEdildi" step has
        // already been reported and the flag removed by that point.
        builder.setNegativeButton("Vazgeç", null);
        builder.show();
    }
}
