/*
 * Builds and shows the payment dialog of one listing and, from its button, requests that listing's
 * invoice details from the server. invoke turns a listing map into the dialog text and installs a
 * new instance as the button's handler. onClick sends the listing id to
 * paket_ilani_fatura_bilgileri and hands both success and failure to one InvoiceDialogHandler.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment and receipt of a listing package. kind 1: shows how the listing is paid, from its
 * application (ResultCallback3 with the listing map), with a "Fatura bilgileri" button. kind 0 (that
 * button): reads the invoice details of the listing and shows them (InvoiceDialogHandler).
 */
public final class PaketlerimAction implements ResultCallback3, DialogInterface.OnClickListener {
    public final byte kind;
    public final PaketlerimActivity activity;
    public final long listingId;

    public PaketlerimAction(PaketlerimActivity activity, long listingId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.listingId = listingId;
    }

    @Override
    public final Object invoke(Object value) {
        Map listing = (Map) value;
        StringBuilder text = new StringBuilder("Ücret: ");
        Object fee = listing.get("ucret");
        text.append(PaketIlanlariActivity.formatPrice(fee));
        // Only the exact value "haftalik" counts as weekly; a missing or any other value reads as
        // payment on delivery.
        boolean weekly = Intrinsics.areEqual(listing.get("odeme"), "haftalik");
        text.append(weekly ? "\nÖdeme: cari, ödeme gününde işletme öder" : "\nÖdeme: paket tesliminde işletmeden alınır");
        Object cash = listing.get("tahsilatNakit");
        Object card = listing.get("tahsilatKart");
        // A missing or non-numeric collection amount counts as 0, while a non-numeric fee is
        // passed to computeWarning as null rather than 0.
        double cashAmount = cash instanceof Number ? ((Number) cash).doubleValue() : 0.0;
        double cardAmount = card instanceof Number ? ((Number) card).doubleValue() : 0.0;
        String warning = AppUtils.computeWarning(cashAmount, cardAmount, fee instanceof Number ? Double.valueOf(((Number) fee).doubleValue()) : null, weekly);
        // The warning line is added only when computeWarning returns text.
        if (warning != null) {
            text.append("\n").append(warning);
        }
        Object invoiceNo = listing.get("faturaNo");
        if (invoiceNo != null) {
            text.append("\nFatura no: ").append(invoiceNo);
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        AlertDialogParams params = builder.params;
        params.title = "Ödeme / fiş";
        params.message = text.toString();
        // The button's handler carries the same activity and listing id, so the invoice request
        // concerns the listing shown.
        builder.setPositiveButton("Fatura bilgileri", new PaketlerimAction(this.activity, this.listingId, (byte) 0));
        builder.setNegativeButton("Kapat", null);
        builder.show();
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JSONObject body;
        try {
            // The request body is {"ilan": listingId}; a JSONException is rethrown as an unchecked
            // exception.
            body = new JSONObject().put("ilan", this.listingId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Task2 task = ApiClient.call("paket_ilani_fatura_bilgileri", body);
        InvoiceDialogHandler handler = new InvoiceDialogHandler(this.activity, (byte) 0);
        // Success runs on MainExecutor, while the failure listener is registered without an
        // executor.
        task.addOnSuccessListener(MainExecutor.INSTANCE, handler);
        task.addOnFailureListener(handler);
    }
}
