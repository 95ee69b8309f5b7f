/*
 * Reacts to the outcome of asynchronous calls started from an Activity, with one instance per call
 * and the kind byte picking the reaction. On success, kinds 0, 3, 8 and 10 may show a toast and
 * then dismiss the dialog through DialogHelper unless the activity is finishing. Every other kind
 * treats the result as a map about a phone-number change request and opens either a status dialog
 * or a request form. On failure, the kind picks between a fixed toast text, a toast built from
 * Errors.messageOf, a DialogHelper error dialog, or a message parsed out of the exception text.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Map;

public final class ActionHandler2 implements SuccessListener, ErrorCallback {
    /**
     * Chooses the branch in both callbacks; a value with no case of its own takes the default
     * branch, which differs between onSuccess and onFailure.
     */
    public final byte kind;
    public final Activity activity;

    public ActionHandler2(Activity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // A finishing activity gets nothing more, so no dialog work is done on a screen
                // that is being torn down.
                if (!activity.isFinishing()) {
                    DialogHelper.dismissDialog(activity);
                    return;
                }
                return;
            case 3:
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown before the finishing check,
                // so it still appears when the activity is finishing.
                Toast.makeText(activity, "Ekran kaydedildi", 0).show();
                if (!activity.isFinishing()) {
                    DialogHelper.dismissDialog(activity);
                    return;
                }
                return;
            case 8:
                Toast.makeText(activity, "", 1).show();
                if (!activity.isFinishing()) {
                    DialogHelper.dismissDialog(activity);
                    return;
                }
                return;
            case 10:
                Toast.makeText(activity, "Düğmeler kaydedildi", 0).show();
                if (!activity.isFinishing()) {
                    DialogHelper.dismissDialog(activity);
                    return;
                }
                return;
            default:
                Activity activity2 = this.activity;
                if (!activity2.isFinishing()) {
                    SimpleDateFormat simpleDateFormat = TimeFormatter.dateFormat;

                    // Use the result as a map when it is one
                    Map map = (result instanceof Map) ? (Map) result : null;

                    // Extract values with null safety
                    Object durum = (map != null) ? map.get("durum") : null;

                    // A null or non-map result leaves durum null, which skips both this dialog and
                    // the status line below and ends in the bare request form. A matching status
                    // instead opens a read-only summary of the requested number and the zaman
                    // time; its negative button hands cancellation to NeutralButtonListener kind
                    // 1, and the positive button has no listener and only closes the dialog.
                    if (Intrinsics.areEqual(durum, "")) {
                        new AlertDialog.Builder(activity2)
                                .setTitle("")
                                .setMessage("Yeni numara: " + map.get("") +
                                        "\nTalep: " + TimeFormatter.format(map.get("zaman")) +
                                        "\n\nAdmin kontrol edip onayladığında yeni numaranızla giriş yapabilirsiniz.")
                                .setPositiveButton("Tamam", null)
                                .setNegativeButton("Talebi iptal et", new NeutralButtonListener(activity2, (byte) 1))
                                .show();
                    } else {
                        // setPadding takes pixels: 56 on each side, 16 on top and none at the
                        // bottom.
                        LinearLayout layout = new LinearLayout(activity2);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        layout.setPadding(56, 16, 56, 0);

                        Object durum1 = (map != null) ? map.get("durum") : null;
                        // Only a decided request, with durum onaylandi or reddedildi, gets a
                        // status line above the form.
                        if (Intrinsics.areEqual(durum1, "onaylandi") || Intrinsics.areEqual(durum, "reddedildi")) {
                            TextView textView = new TextView(activity2);
                            // The wording follows durum and the formatted kararZamani goes in
                            // brackets; for example, durum onaylandi gives Son talebiniz onaylandı
                            // (time), followed by ': note' when a note is present.
                            StringBuilder sb = new StringBuilder(Intrinsics.areEqual(map.get("durum"), "onaylandi")
                                    ? "Son talebiniz onaylandı"
                                    : "Son talebiniz reddedildi")
                                    .append(" (")
                                    .append(TimeFormatter.format(map.get("kararZamani")))
                                    .append(')');

                            Object notlar = map.get("");
                            // The note is appended only when the stored value is a String; a
                            // missing entry or any other type ends the line at the closing
                            // bracket.
                            String notText = notlar instanceof String ? (String) notlar : null;
                            if (notText != null) {
                                sb.append(": ").append(notText);
                            }

                            textView.setText(sb.toString());
                            textView.setTextSize(13.0f);
                            textView.setPadding(0, 0, 0, 16);
                            layout.addView(textView);
                        }

                        TextView infoText = new TextView(activity2);
                        infoText.setText("Kayıtlarınız (Kurye No, puan, geçmiş) aynı kalır; yalnızca giriş ve iletişim numarası değişir. Değişikliği admin kontrol edip onaylar.");
                        infoText.setTextSize(13.0f);
                        layout.addView(infoText);

                        EditText phoneInput = new EditText(activity2);
                        phoneInput.setHint("");
                        // Input type 3 is the phone class, so a phone keypad comes up.
                        phoneInput.setInputType(3);

                        CheckBox checkBox = new CheckBox(activity2);
                        checkBox.setText("Eski telefonum kayboldu / çalındı (oturumları ve bildirimleri kapatılsın)");

                        EditText noteInput = new EditText(activity2);
                        noteInput.setHint("");
                        // 131073 combines the text class with the multi-line flag, and at least
                        // two lines are shown.
                        noteInput.setInputType(131073);
                        noteInput.setMinLines(2);

                        // Views stack in the order they are added: the optional status line, the
                        // explanation, the number field, the checkbox, then the note field.
                        layout.addView(phoneInput);
                        layout.addView(checkBox);
                        layout.addView(noteInput);

                        // Submitting passes the number field, the checkbox and the note field to
                        // DialogClickHandler kind 8; Vazgeç has no listener and only closes the
                        // dialog.
                        new AlertDialog.Builder(activity2)
                                .setTitle("Numaramı değiştir")
                                .setView(layout)
                                .setPositiveButton("Talep gönder", new DialogClickHandler(activity2, phoneInput, checkBox, noteInput, (byte) 8))
                                .setNegativeButton("Vazgeç", null)
                                .show();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        Activity act = this.activity;
        // Shared fallback text for the branches that parse the exception message when their prefix
        // check fails.
        String defaultMsg = "Yapılamadı. İnternet bağlantısını kontrol edin.";

        switch (this.kind) {
            case 12: {
                // Only kind 12 sends the Errors.messageOf text through CacheHelper.showToast
                // instead of Toast, with duration 1.
                CacheHelper.showToast(act, Errors.messageOf(ex), 1);
                break;
            }
            case 17: {
                Toast.makeText(act, "Alınamadı. İnternet bağlantısını kontrol edin.", 1).show();
                break;
            }
            case 15: {
                String msg = Errors.messageOf(ex);
                Toast.makeText(act, msg, 1).show();
                break;
            }
            case 2: {
                Toast.makeText(act, "Cihazlar alınamadı. İnternet bağlantısını kontrol edin.", 1).show();
                break;
            }
            case 9: {
                // getMessage may return null, so the parsing helpers are given an empty string
                // instead.
                String raw = ex.getMessage();
                if (raw == null) raw = "";
                String msg = StringUtils.startsWith(raw, "", false)
                        ? StringUtils.trim(StringUtils.substringBefore(StringUtils.removePrefix(raw, ""), "\"")).toString()
                        : defaultMsg;
                Toast.makeText(act, msg, 1).show();
                break;
            }
            case 4: {
                String raw = ex.getMessage();
                if (raw == null) raw = "";
                String msg = StringUtils.startsWith(raw, "", false)
                        ? StringUtils.trim(StringUtils.substringBefore(StringUtils.removePrefix(raw, ""), "\"")).toString()
                        : defaultMsg;
                Toast.makeText(act, msg, 1).show();
                break;
            }
            case 13: {
                Toast.makeText(act, Errors.messageOf(ex), 1).show();
                break;
            }
            case 5: {
                Toast.makeText(act, "Şifre hatalı.", 1).show();
                break;
            }
            case 6: {
                // Kinds 6, 1, 11 and 7 hand the exception itself to DialogHelper.showErrorDialog
                // rather than showing a toast.
                DialogHelper.showErrorDialog(act, ex);
                break;
            }
            case 1: {
                DialogHelper.showErrorDialog(act, ex);
                break;
            }
            case 11: {
                DialogHelper.showErrorDialog(act, ex);
                break;
            }
            case 7: {
                DialogHelper.showErrorDialog(act, ex);
                break;
            }
            case 14: {
                Toast.makeText(act, Errors.messageOf(ex), 1).show();
                break;
            }
            // Kinds 0, 3, 8, 10 and any unlisted kind parse the message. Text starting with
            // TELEFON: keeps what follows, cut at the first double quote and trimmed, so TELEFON:
            // Numara kullanımda"} shows Numara kullanımda. Any other text shows defaultMsg.
            case 0:
            case 3:
            case 8:
            case 10:
            default: {
                String raw = ex.getMessage();
                if (raw == null) raw = "";
                String msg = StringUtils.startsWith(raw, "TELEFON:", false)
                        ? StringUtils.trim(StringUtils.substringBefore(StringUtils.removePrefix(raw, "TELEFON:"), "\"")).toString()
                        : defaultMsg;
                Toast.makeText(act, msg, 1).show();
                break;
            }
        }
        return;
    }
}
