/*
 * Routes taps on a package card, and on the dialogs those taps open, with one instance per control
 * and kind choosing the reaction. A view click dials, opens the menu, shows or hides details, or
 * asks for delivery. The menu dialog calls this same instance back with the chosen row, which
 * builds a confirmation whose positive button is a new listener of kind 4 or 5. Those
 * confirmations end in the activity's release request or in a background PackageSyncTask.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Click handler of a package card on the packages screen; kind picks the control.
 * 0: dial the customer. 1: the "⋯ Diğer" menu (return the package to the firm, or report that the
 * customer cancelled it), each after a confirmation. 2: show or hide the card's details.
 * 3: deliver (asks for confirmation, spoken too). 4 and 5: the confirmed menu actions.
 */
public final class PacketClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final byte kind;
    public final PaketlerimActivity activity;
    public final Paket paket;

    public PacketClickListener(PaketlerimActivity activity, Paket paket, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.paket = paket;
    }

    /**
     * Same as the other constructor with the first two arguments swapped; both orders fill the
     * same fields.
     */
    public PacketClickListener(Paket paket, PaketlerimActivity activity, byte kind) {
        this(activity, paket, kind);
    }

    @Override
    public final void onClick(View view) {
        PaketlerimActivity activity = this.activity;
        Paket paket = this.paket;
        switch (this.kind) {
            case 0:
                // The dialer opens with the number filled in, and nothing is called until the user
                // confirms there.
                activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(paket.telefon))));
                return;
            case 1: {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.params.title = paket.adisyonNo.length() > 0 ? "Adisyon " + paket.adisyonNo : "Paket";
                // This listener is the item handler, so choosing a row comes back to
                // onClick(DialogInterface, int) with kind still 1.
                builder.setItems(new CharSequence[]{"Paketi işletmeye bırak", "Müşteri iptal etti"}, this);
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 2: {
                Integer id = Integer.valueOf(paket.id);
                // Set.remove reports whether the id was there: present means the details were open
                // and are now closed; absent means the id is added and the details open.
                if (!activity.highlightedIds.remove(id)) {
                    activity.highlightedIds.add(id);
                }
                // Redraws the whole list so the card shows its new open or closed state.
                activity.renderPackets();
                return;
            }
            default:
                // Kind 3 lands here, and so does any kind not handled above.
                activity.askDeliveryConfirmation(paket);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaketlerimActivity activity = this.activity;
        Paket paket = this.paket;
        switch (this.kind) {
            case 1: {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = builder.params;
                // Row 0 is the first menu item, returning the package to the firm; any other row
                // is treated as the customer cancellation.
                if (which == 0) {
                    params.title = "Paketi bırak";
                    params.message = "Paket işletmeye geri verilsin mi?";
                    builder.setPositiveButton("Bırak", new PacketClickListener(activity, paket, (byte) 4));
                } else {
                    params.title = "Müşteri iptal etti";
                    params.message = "Sipariş müşteri tarafından iptal edildi olarak kapatılsın mı?";
                    builder.setPositiveButton("İptal edildi", new PacketClickListener(activity, paket, (byte) 5));
                }
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 4:
                activity.requestRelease(paket);
                return;
            // Kind 5, and any kind other than 1 and 4, reaches here: the cancellation is synced on
            // a new thread through PackageSyncTask mode 1.
            default:
                new Thread(new PackageSyncTask(activity, paket, (byte) 1)).start();
        }
    }
}
