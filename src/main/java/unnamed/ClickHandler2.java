/*
 * Click listener that bundles several unrelated button actions: the type byte picks a branch, and
 * the three Object slots are cast to whatever that branch needs. Each branch validates its input,
 * then starts a backend call, a database write or read, or opens a dialog. It hands the result to
 * a callback object built with its own type byte. The casts are unchecked, so a caller must pair
 * each type with objects of the matching classes in the matching slots, or onClick throws
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler2 implements View.OnClickListener {

    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixed-purpose constructor: type 6 matches no case, so clicks go to the default branch, which
     * opens the date picker.
     */
    public ClickHandler2(ProfilActivity activity, DialogHolder dialogHolder, Button button) {
        this.type = 6;
        this.first = activity;
        this.second = dialogHolder;
        this.third = button;
    }

    @Override
    public void onClick(View view) {
        var type = this.type;
        var third = this.third;
        var second = this.second;
        var first = this.first;
        switch (type) {
            case 0 -> {
                EditText etNo = (EditText) first;
                FirmalarimActivity activity = (FirmalarimActivity) third;
                DialogHolder d = (DialogHolder) second;
                String no = etNo.getText().toString();
                StringBuilder sb = new StringBuilder();
                // Keeps only digits, so "0532 123 45 67" becomes "05321234567", which is 11
                // digits.
                int i = 0;
                int length = no.length();
                while (i < length) {
                    char c = no.charAt(i++);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    }
                }
                String noTemiz = sb.toString();
                boolean allowMove;
                // Accepts 6 to 12 digits: the 11-digit example passes, while 5 or 13 digits show
                // the toast and stop.
                if (noTemiz.length() < 6 || noTemiz.length() >= 13) {
                    allowMove = false;
                } else {
                    allowMove = true;
                }
                if (!allowMove) {
                    CacheHelper.showToast(activity, "Firma numarasını girin", 0);
                    return;
                }
                var pencere = d.value;
                // The dialog holder must have been filled before the click; otherwise this throws
                // instead of dismissing.
                if (pencere == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pencere");
                    throw null;
                }
                ((AppAlertDialog) pencere).dismiss();
                JSONObject request;
                try {
                    request = new JSONObject().put("no", noTemiz);
                } catch (JSONException e) {
                    // rethrow declares RuntimeException as its return type only so this line can
                    // be written as a throw; it throws the JSONException itself.
                    throw rethrow(e);
                }
                var awaitable = ApiClient.call("isletme_bul", request);
                // The success handler runs on MainExecutor.INSTANCE and receives the cleaned
                // digits, not the raw text.
                awaitable.addOnSuccessListener(MainExecutor.INSTANCE, new SuccessDispatcher(activity, noTemiz, (byte) 7));
                awaitable.addOnFailureListener(new FirmalarimCallback(activity, (byte) 9));
                return;
            }
            case 1 -> {
                ResultCallback3 selector = (ResultCallback3) first;
                String selected = (String) third;
                AppAlertDialog dialog = (AppAlertDialog) second;
                // The selection is delivered before the dialog is dismissed.
                selector.invoke(selected);
                dialog.dismiss();
                return;
            }
            case 2 -> {
                IlanlarActivity activity = (IlanlarActivity) first;
                String ilanId = (String) third;
                Button btn = (Button) second;
                // Missing or null stored values are treated as empty strings.
                SharedPreferences prefs = activity.getSharedPreferences("hesap_kurye", 0);
                String kuryeAd = "";
                String telefon = prefs.getString("telefon", "");
                if (telefon == null) {
                    telefon = "";
                }
                StringBuilder sb = new StringBuilder();
                int length = telefon.length();
                for (int i = 0; i < length; i++) {
                    char c = telefon.charAt(i);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    }
                }
                String telefonTemiz = sb.toString();
                String kayitliAd = prefs.getString("adSoyad", "");
                if (kayitliAd != null) {
                    kuryeAd = kayitliAd;
                }
                // Only the digit count of the phone decides this; with no digits saved, the
                // application is not sent.
                if (telefonTemiz.length() == 0) {
                    CacheHelper.showToast(activity, "Önce hesabınızı tamamlayın", 0);
                    return;
                }
                // The map stores the phone as it was saved, while the database key below uses the
                // digits-only form.
                Pair2[] pairs = new Pair2[]{
                        new Pair2("kuryeAd", kuryeAd),
                        new Pair2("telefon", telefon),
                        new Pair2("zaman", System.currentTimeMillis()),
                        new Pair2("isTuru", JobCatalog.getActiveType(activity))
                };
                Map data = ListUtils2.mapOf(pairs);
                ArrayList ilanRef = CharCaseKt.pathSegments("ilanlar");
                // The path becomes ilanlar/<ilanId>/basvurular/<digits>, so a second click from
                // the same phone writes over the same entry.
                ArrayList rootSegments = CollectionUtils.plus(EmptyLists.EMPTY, ilanRef);
                ArrayList resolvedSegments = CollectionUtils.plus(rootSegments,
                        CharCaseKt.pathSegments(ilanId));
                var task = new DatabaseRef(resolvedSegments, null).child("basvurular").child(telefonTemiz).setValue((Serializable) data);
                // On success, the dispatcher receives the activity and the clicked button.
                ResultDispatcher resultDispatcher = new ResultDispatcher(activity, btn, (byte) 5);
                task.addOnSuccessListener(new ViewHolderRef(resultDispatcher, (byte) 27));
                return;
            }
            case 3 -> {
                IlanlarActivity activity = (IlanlarActivity) first;
                String ilanId = (String) third;
                TextView tvYukle = (TextView) second;
                // The same array goes to the click handler, so it receives the same six labels the
                // dialog shows.
                String[] items = new String[]{"Yanıltıcı ücret / bilgi", "Ayrımcı ifade", "Uygunsuz / hakaret içeren", "Yasa dışı iş", "Telefon / IBAN ile dışarı yönlendirme", "Diğer"};
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertDialogParams) builder.params).title = "İlanı neden bildiriyorsunuz?";
                builder.setItems(items, new DialogClickHandler(ilanId, items, activity, tvYukle, (byte) 3));
                // A null listener means this button just closes the dialog.
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 4 -> {
                DatabaseRef alanlar = (DatabaseRef) first;
                TextView tv = (TextView) third;
                MainActivity activity2 = (MainActivity) second;

                // Reads the merkez child once; the result reaches the dispatcher together with the
                // text view and the activity.
                var task1 = alanlar.child("merkez").get();
                ResultDispatcher handler = new ResultDispatcher(tv, activity2, (byte) 10);

                task1.addOnSuccessListener(new CallbackDispatcher2(handler, (byte) 14));
                return;
            }
            case 5 -> {
                ProfilActivity activity3 = (ProfilActivity) first;
                String firmaId = (String) third;
                String yorum = (String) second;
                List iller = ProfilActivity.documentLabels;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity3);
                ((AlertDialogParams) builder.params).message = firmaId + " için verdiğiniz puan ve yorum silinsin mi?";
                builder.setPositiveButton("Sil", new ClickActionHandler(activity3, yorum, (byte) 12));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            // Reached by type 6 from the dedicated constructor and by any other type that matches
            // no case.
            default -> {
                ProfilActivity activity4 = (ProfilActivity) first;
                DialogHolder state = (DialogHolder) second;
                Button btn = (Button) third;
                List iller2 = ProfilActivity.documentLabels;
                // The holder's current value, possibly null, seeds the picker; the handler
                // receives the same holder and button.
                Long initial = (Long) state.value;
                ActionHandler handler = new ActionHandler(state, btn, activity4, (byte) 13);
                activity4.showDatePicker(initial, handler);
                return;
            }
        }
    }

    /**
     * Parameters arrive as first, third, second, type, which differs from the field order, so
     * callers must follow this order.
     */
    public ClickHandler2(Object first, Object third, Object second, byte type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
