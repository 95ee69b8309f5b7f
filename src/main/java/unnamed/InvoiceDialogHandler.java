/*
 * Builds the invoice text from a result map, reading the issuer from "satici", the buyer from
 * "alici", and "hizmet", "tutar" and "not" from the top level. The text is then shown in a dialog
 * titled "Fatura bilgileri". On failure, mode decides how the exception becomes toast text.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

/** Shows the invoice details of a package and reports errors as toasts. */
public final class InvoiceDialogHandler implements ErrorCallback, SuccessListener {
    /**
     * Used only by onFailure: modes 0, 1 and 2 strip the exception message before showing it, and
     * any other mode uses Errors.messageOf.
     */
    public final byte mode;
    public final BaseActivity activity;

    public InvoiceDialogHandler(BaseActivity baseActivity, byte b) {
        this.mode = b;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null or non-Map result shows nothing.
        Map invoice = obj instanceof Map ? (Map) obj : null;
        if (invoice != null) {
            Object sellerObj = invoice.get("satici");
            Map seller = sellerObj instanceof Map ? (Map) sellerObj : null;
            Object buyerObj = invoice.get("alici");
            Map buyer = buyerObj instanceof Map ? (Map) buyerObj : null;
            StringBuilder text = new StringBuilder("Düzenleyen (siz):\n");
            // Issuer fields are appended through append(Object), so a missing one appears as the
            // text null; the buyer's optional lines below are added only when their values are
            // strings.
            text.append(seller == null ? null : seller.get("unvan")).append("\nVKN/TCKN: ")
                    .append(seller == null ? null : seller.get("vkn"));
            text.append(" · ").append(seller == null ? null : seller.get("vergiDairesi"))
                    .append(" V.D.");
            Object sellerAddress = seller == null ? null : seller.get("adres");
            String sellerAddressText = sellerAddress instanceof String ? "\n".concat((String) sellerAddress) : null;
            text.append(sellerAddressText == null ? "" : sellerAddressText).append("\n\nAlıcı (işletme):\n");
            Object buyerTitle = buyer == null ? null : buyer.get("unvan");
            // A missing buyer title is shown as a dash.
            text.append(buyerTitle != null ? buyerTitle : "—");
            Object buyerVkn = buyer == null ? null : buyer.get("vkn");
            String buyerVknText = buyerVkn instanceof String ? "\nVKN: ".concat((String) buyerVkn) : null;
            text.append(buyerVknText == null ? "" : buyerVknText);
            Object buyerTaxOffice = buyer == null ? null : buyer.get("vergiDairesi");
            String buyerTaxOfficeText = buyerTaxOffice instanceof String
                    ? StringConcat.concat(" · ", (String) buyerTaxOffice, " V.D.") : null;
            text.append(buyerTaxOfficeText == null ? "" : buyerTaxOfficeText);
            Object buyerAddress = buyer == null ? null : buyer.get("adres");
            String buyerAddressText = buyerAddress instanceof String ? "\n".concat((String) buyerAddress) : null;
            text.append(buyerAddressText == null ? "" : buyerAddressText).append("\n\nHizmet: ")
                    .append(invoice.get("hizmet")).append("\nTutar: ");
            Object amountObj = invoice.get("tutar");
            Number amount = amountObj instanceof Number ? (Number) amountObj : null;
            String amountText = "—";
            if (amount != null) {
                // Example: 150.0 becomes "150 TL", while 12.5 goes through String.format and
                // becomes "12.50 TL", with the decimal separator of the default locale; a
                // non-number "tutar" keeps the dash.
                double value = amount.doubleValue();
                // Whole amounts are shown without decimals
                amountText = value % 1.0 == 0.0 ? TextConcat.build(new StringBuilder(), (long) value, " TL")
                        : String.format("%.2f TL", new Object[]{value});
            }
            text.append(amountText).append("\n\n");
            Object note = invoice.get("not");
            String message = text.append(note != null ? note : "")
                    .append("\nHer paket için fatura kesmek zorundasınız.").toString();
            Activity activity = this.activity;
            // No dialog is created for a finishing activity, since showing one on a window that is
            // going away can fail with BadTokenException.
            if (!activity.isFinishing()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Fatura bilgileri";
                params.message = message;
                builder.setNegativeButton("Kapat", null);
                builder.show();
            }
        }
    }

    @Override
    public final void onFailure(Exception errorResult) {
        // Fallback toast text, kept when the message is null or nothing usable remains after
        // stripping.
        String message = "Yapılamadı.";
        String cleaned = null;
        BaseActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    String raw = errorResult.getMessage();
                    if (raw != null) {
                        // Keep only the text after the ": " separator
                        int separator = StringUtils.indexOf(raw, ": ", 0, false, 6);
                        // Example: "Error: Package not found" has its separator at 5, so the
                        // substring from 7 is "Package not found"; only the first ": " counts.
                        if (separator != -1) {
                            raw = raw.substring(separator + 2, raw.length());
                        }
                        // A message such as "X: " leaves an empty remainder, which is blank, so
                        // the fallback text stays.
                        if (!StringUtils.isBlank(raw)) {
                            cleaned = raw;
                        }
                        if (cleaned != null) {
                            message = cleaned;
                        }
                    }
                    CacheHelper.showToast(activity, message, 1);
                    return;
                }
            case 1:
                {
                    // Handled the same way as mode 0.
                    String raw = errorResult.getMessage();
                    if (raw != null) {
                        int separator = StringUtils.indexOf(raw, ": ", 0, false, 6);
                        if (separator != -1) {
                            raw = raw.substring(separator + 2, raw.length());
                        }
                        if (!StringUtils.isBlank(raw)) {
                            cleaned = raw;
                        }
                        if (cleaned != null) {
                            message = cleaned;
                        }
                    }
                    CacheHelper.showToast(activity, message, 1);
                    return;
                }
            case 2:
                {
                    // Handled the same way as mode 0.
                    String raw = errorResult.getMessage();
                    if (raw != null) {
                        int separator = StringUtils.indexOf(raw, ": ", 0, false, 6);
                        if (separator != -1) {
                            raw = raw.substring(separator + 2, raw.length());
                        }
                        if (!StringUtils.isBlank(raw)) {
                            cleaned = raw;
                        }
                        if (cleaned != null) {
                            message = cleaned;
                        }
                    }
                    CacheHelper.showToast(activity, message, 1);
                    return;
                }
            default:
                // Other modes pass the whole exception to Errors.messageOf.
                CacheHelper.showToast(activity, Errors.messageOf(errorResult), 1);
                return;
        }
    }
}
