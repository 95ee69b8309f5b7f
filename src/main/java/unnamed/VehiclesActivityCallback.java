/*
 * One callback object for AraclarimActivity's vehicle screen, whose behavior is chosen by the kind
 * byte given at construction. As an activity-result listener, it reads the picked content Uri
 * fully into bytes and hands them to the activity's vehicleList callback. As a success listener,
 * it either confirms a save and reloads, or rebuilds the card list from a list of maps for kind 3.
 * As a failure listener, it shows a toast. Every UI branch first checks isFinishing, so a result
 * that arrives late leaves a closing activity untouched.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.kurye.AraclarimActivity;
import com.ixnolia.kurye.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class VehiclesActivityCallback implements SuccessListener, ErrorCallback, ResultListener {
    public final byte kind;
    public final AraclarimActivity activity;

    public VehiclesActivityCallback(AraclarimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object OBJ) {
        // This path ignores kind. A null Uri or a null stream ends the call quietly, and the bytes
        // are delivered only when vehicleList is set.
        try {
            Uri f = (Uri) OBJ;
            int i = AraclarimActivity.NONE;
            if (f != null) {
                InputStream stream = activity.getContentResolver().openInputStream(f);
                if (stream != null) {
                    byte[] bytes;
                    try {
                        // If the read fails, closeFinally receives the stream together with the
                        // failure, and the failure then propagates to the outer catch.
                        bytes = StreamUtils.readBytes(stream);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            ResourceUtils.closeFinally(stream, t);
                        }
                    }
                    // On success the stream is closed before the bytes are handed on, so the
                    // callback never runs while the stream is still open.
                    stream.close();
                    ReceiptScanCallback receiptScanCallback = activity.vehicleList;
                    if (receiptScanCallback != null) {
                        receiptScanCallback.invoke(bytes);
                    }
                }
            }
        } catch (Throwable th) {
            // Every throwable, including the checked ones from openInputStream, leaves through
            // rethrow unwrapped, because this listener method cannot declare them.
            throw rethrow(th);
        }
    }

    @Override
    public void onSuccess(Object OBJ) {
        // kind 0 confirms a save and can append a number, kind 3 renders the vehicle list, and any
        // other kind shows a plain confirmation.
        switch (kind) {
            case 0:
                int i = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    // A result that is not a Map, or a "tuketim" entry that is missing or not a
                    // number, only drops the suffix. Example: {tuketim=7.5} gives "Kaydedildi · bu
                    // dolum 7.5", while {} gives just "Kaydedildi".
                    Map map = (Map) (OBJ instanceof Map ? OBJ : null);
                    Object obj = "tuketim";
                    Object tuketim = map != null ? map.get(obj) : null;
                    if (!(tuketim instanceof Number)) {
                        tuketim = null;
                    }
                    Number n = (Number) tuketim;
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, "Kaydedildi" + (n != null ? " · bu dolum " + n : ""), 1).show();
                    activity.loadVehicles();
                }
                return;
            case 3:
                int i2 = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    ViewGroup viewGroup = activity.listLayout;
                    if (viewGroup == null) {
                        // listLayout must be assigned before this callback fires; otherwise an
                        // uninitialized-property error naming "liste" is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("liste");
                        throw null;
                    }
                    // The layout is cleared first, so each load replaces the cards instead of
                    // adding to them.
                    viewGroup.removeAllViews();
                    // A result that is not a List is treated as empty, and only Map elements are
                    // kept. Example: a list of a map, a string and null renders one card.
                    Iterable received = OBJ instanceof List ? (List) OBJ : null;
                    Iterable empty = EmptyLists.EMPTY;
                    Iterable iterable = received == null ? empty : received;
                    ArrayList arrayList = new ArrayList<>();
                    for (Object value : iterable) {
                        if (value instanceof Map) {
                            arrayList.add(value);
                        }
                    }
                    // With no usable entries, a placeholder TextView is shown and the card loop
                    // below does nothing.
                    if (arrayList.isEmpty()) {
                        ViewGroup viewGroup2 = activity.listLayout;
                        if (viewGroup2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("liste");
                            throw null;
                        }
                        TextView textView = new TextView(activity);
                        textView.setText("Henüz araç yok. Kendi aracınızı ekleyin; işletmeniz size araç atarsa burada görünür.");
                        textView.setPadding(0, 24, 0, 0);
                        viewGroup2.addView(textView);
                    }
                    for (Object item : arrayList) {
                        Map map3 = (Map) item;
                        // listLayout is read and checked again for each card.
                        ViewGroup list = activity.listLayout;
                        if (list == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("liste");
                            throw null;
                        }
                        // Each card is a vertical LinearLayout (orientation 1) at MATCH_PARENT
                        // width and WRAP_CONTENT height (-1, -2), with a 24 px top margin.
                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(32, 28, 32, 28);
                        linearLayout.setBackgroundResource(R.drawable.kart_arkaplan);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.setMargins(0, 24, 0, 0);
                        linearLayout.setLayoutParams(params);
                        // owned decides both the owner line and whether the edit button is added.
                        boolean owned = Intrinsics.areEqual(map3.get(""), "sahip");
                        TextView textView2 = new TextView(activity);
                        // String.valueOf shows "null" when "plaka" is missing.
                        textView2.setText(String.valueOf(map3.get("plaka")));
                        textView2.setTextSize(20.0f);
                        // Style 1 is Typeface.BOLD.
                        textView2.setTypeface(null, 1);
                        linearLayout.addView(textView2);
                        Object[] elements = new Object[]{map3.get("marka"), map3.get("model")};
                        // Null "marka" or "model" entries are dropped before the space join.
                        // Example: marka A with no model gives "A". A blank result becomes null.
                        String brandModel = CollectionUtils.joinToString(ArrayUtils.nonNullList(elements), " ", null, 62);
                        if (StringUtils.isBlank(brandModel)) {
                            brandModel = null;
                        }
                        String ownerText;
                        if (owned) {
                            ownerText = "Kendi aracım";
                        } else {
                            // For a vehicle the user does not own, the "firmaAdi" entry becomes
                            // the owner text, or an empty string when it is absent.
                            StringBuilder builder = new StringBuilder("");
                            Object company = map3.get("firmaAdi");
                            if (company == null) {
                                company = "";
                            }
                            ownerText = builder.append(company).toString();
                        }
                        // A null brandModel is dropped here, which leaves only the owner text.
                        String details = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{brandModel, ownerText}), "", null, 62);
                        TextView textView3 = new TextView(activity);
                        textView3.setText(details);
                        linearLayout.addView(textView3);
                        Object average = map3.get("ortTuketim");
                        Number averageNumber = average instanceof Number ? (Number) average : null;
                        // The average appears only when "ortTuketim" is a Number; otherwise this
                        // part is empty.
                        String str = averageNumber != null ? "" + averageNumber + "" : "";
                        TextView textView4 = new TextView(activity);
                        StringBuilder countBuilder = new StringBuilder("");
                        Object count = map3.get("");
                        Number countNumber = count instanceof Number ? (Number) count : null;
                        // A missing or non-numeric count prints as 0, and a numeric one is cut to
                        // a long. Example: 3.9 shows as 3.
                        textView4.setText(countBuilder.append(countNumber != null ? countNumber.longValue() : 0L).append(str)
                                .toString());
                        textView4.setPadding(0, 6, 0, 0);
                        linearLayout.addView(textView4);
                        Object warnings = map3.get("uyarilar");
                        // Warnings are filtered like the outer list: a value that is not a List
                        // counts as empty, and items that are not Maps are skipped.
                        Iterable iterable2 = warnings instanceof List ? (List) warnings : null;
                        if (iterable2 == null) {
                            iterable2 = empty;
                        }
                        ArrayList destination2 = new ArrayList<>();
                        for (Object warning : iterable2) {
                            if (warning instanceof Map) {
                                destination2.add(warning);
                            }
                        }
                        for (Object warning : destination2) {
                            Map map4 = (Map) warning;
                            TextView textView5 = new TextView(activity);
                            textView5.setText("" + map4.get("metin"));
                            // Only an "acil" entry equal to Boolean.TRUE gets the first color. Any
                            // other value, the string "true" included, gets the second.
                            textView5.setTextColor(Intrinsics.areEqual(map4.get("acil"), Boolean.TRUE) ? -4645860 : -7192562);
                            linearLayout.addView(textView5);
                        }
                        LinearLayout linearLayout3 = new LinearLayout(activity);
                        // Orientation 0 makes this a horizontal row for the action buttons.
                        linearLayout3.setOrientation(0);
                        linearLayout3.setPadding(0, 12, 0, 0);
                        Button button = new Button(activity);
                        button.setText("+ Yakıt / kayıt");
                        // Every card gets this button (VehicleClickListener kind 1). Only owned
                        // vehicles also get the edit button (kind 0). Both listeners receive the
                        // card's map.
                        button.setOnClickListener(new VehicleClickListener(activity, map3, (byte) 1));
                        linearLayout3.addView(button);
                        if (owned) {
                            Button editButton = new Button(activity);
                            editButton.setText("Düzenle");
                            editButton.setOnClickListener(new VehicleClickListener(activity, map3, (byte) 0));
                            linearLayout3.addView(editButton);
                        }
                        linearLayout.addView(linearLayout3);
                        // The card is attached only after all of its rows have been added.
                        list.addView(linearLayout);
                    }
                }
                return;
            default:
                int i4 = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Araç kaydedildi", 0).show();
                    activity.loadVehicles();
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        int b;
        // Kind 1 and any kind not listed both show Errors.messageOf(exception) at long duration.
        // Kind 4 shows a fixed short message instead.
        switch (kind) {
            case 1:
                b = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, Errors.messageOf(exception), 1).show();
                }
                return;
            case 4:
                b = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, "Araçlar alınamadı", 0).show();
                }
                return;
            default:
                b = AraclarimActivity.NONE;
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, Errors.messageOf(exception), 1).show();
                }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) t;
    }
}
