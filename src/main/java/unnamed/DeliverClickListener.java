/*
 * One click-listener class serves two card buttons, chosen by constructor: the pickup constructor
 * sets kind 0 and stores the firm code in text, and the map constructor sets kind 1 and stores the
 * pickup address there. The two constructors differ only in argument order, so that order selects
 * the behaviour.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Click handler of a package card. kind 0 ("Teslim al"): the package is marked picked up, locally
 * and at the firm, and the list refreshed. kind 1 ("Alış adresine git" / "Haritada Aç"): the map app
 * opens at the pickup address when one is given, else at the delivery address.
 */
public final class DeliverClickListener implements View.OnClickListener {
    public final byte kind;
    public final PaketlerimActivity activity;
    public final Paket paket;
    public final String text;

    public DeliverClickListener(Paket paket, PaketlerimActivity activity, String firmCode) {
        this.kind = 0;
        this.paket = paket;
        this.activity = activity;
        this.text = firmCode;
    }

    public DeliverClickListener(PaketlerimActivity activity, String pickupAddress, Paket paket) {
        this.kind = 1;
        this.activity = activity;
        this.text = pickupAddress;
        this.paket = paket;
    }

    @Override
    public final void onClick(View view) {
        PaketlerimActivity activity = this.activity;
        Paket paket = this.paket;
        switch (this.kind) {
            case 0:
                // The pool id and the firm code identify the package; the visible list is
                // refreshed afterwards.
                CourierTaskManager.markDelivered(activity, paket.havuzId, this.text, true);
                activity.refreshPackets(false);
                return;
            default: {
                // A null pickup address falls back to the delivery address, cleaned by the
                // activity's stripAddressNoise.
                String address = this.text != null ? this.text : PaketlerimActivity.stripAddressNoise(paket.adres);
                try {
                    // The geo:0,0?q= form makes the map app search the text; "A Cad. 5" becomes
                    // q=A%20Cad.%205.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(address))));
                } catch (Throwable th) {
                    CacheHelper.showToast(activity, "Harita uygulaması bulunamadı", 0);
                }
            }
        }
    }
}
