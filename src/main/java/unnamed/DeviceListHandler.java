/*
 * Handles a callback result in one of two ways, chosen by the mode byte fixed at construction.
 * Mode 0 reads a result map and shows a device list dialog: one line per entry built from its
 * "durum", "kullanimAd" and formatted "sonGorulme" values. Its title shows a count and the "sinir"
 * value. Any other mode sends the device id through ApiClient.call and attaches ActionHandler2
 * listeners. Both branches return FontComponentRegistrar.unitFactory, and any throwable is
 * rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DeviceListHandler implements ResultCallback3 {
    /**
     * Selects the branch in invoke: 0 builds the dialog, and every other value sends the request.
     */
    public final byte mode;
    public final Activity activity;

    public DeviceListHandler(Activity activity, byte mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object object) {
        try {
            switch (mode) {
                case 0: {
                    Activity activity = this.activity;
                    Map map = (Map) object;
                    AlertDialog currentDialog = DialogHelper.activeDialog;
                    List cihazlar = DialogHelper.getDeviceList(map);
                    // Only a Boolean true under this key makes the list editable, and this flag is
                    // handed to the item click listener.
                    boolean editable = Intrinsics.areEqual(map.get(""), true);
                    int size = 0;
                    for (Object item : cihazlar) {
                        Map it = (Map) item;
                        // Because of short-circuiting, size grows only for entries whose "durum"
                        // is not the empty string; three entries with one empty status give 2. The
                        // check throws once the int wraps negative.
                        if (!Intrinsics.areEqual(it.get("durum"), "") && ++size < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    ArrayList<String> arrayList = new ArrayList<>(ListUtils.sizeOrDefault(cihazlar));
                    for (Object item : cihazlar) {
                        Map map2 = (Map) item;
                        // An entry whose status is "onayli" is labelled "onaylı"; every other
                        // status gets an empty label.
                        String text = Intrinsics.areEqual(map2.get("durum"), "") ? "" : Intrinsics.areEqual(map2.get("durum"), "onayli") ? "onayl\u0131" : "";
                        StringBuilder sb = new StringBuilder().append(map2.get("") == null ? "" : map2.get("")).append(Intrinsics.areEqual(map2.get(""), true) ? "" : "").append('\n').append(text);
                        Object nameValue = map2.get("kullanimAd");
                        // A "kullanimAd" value that is not a String is treated as empty.
                        String string = nameValue instanceof String ? "".concat((String) nameValue) : null;
                        if (string == null) {
                            string = "";
                        }
                        arrayList.add(sb.append(string).append("").append(DialogHelper.formatLastSeen(map2.get("sonGorulme"))).toString());
                    }
                    String[] items = arrayList.toArray(new String[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    Object limit = map.get("sinir");
                    // An example: size 2 and "sinir" 5.0 give "Cihazlarım (2/5)". A non-Number
                    // limit shows "-", and intValue truncates fractions.
                    String title = new StringBuilder().append("Cihazlar\u0131m (").append(size).append('/').append(limit instanceof Number ? (Object) Integer.valueOf(((Number) limit).intValue()) : "-").append(')').toString();
                    AlertDialog.Builder dialog = builder.setTitle(title).setItems(items, new DialogItemClickListener((byte) 0, cihazlar, activity, editable)).setPositiveButton("Kapat", null);
                    String neutralLabel = "";
                    // Adds the neutral button for the first entry that has the flag true and
                    // status "onayli". The break stops after that, so the button is set at most
                    // once.
                    if (!cihazlar.isEmpty()) {
                        for (Iterator itMap = cihazlar.iterator(); itMap.hasNext(); ) {
                            Map p = (Map) itMap.next();
                            String flagKey = "";
                            if (Intrinsics.areEqual(p.get(flagKey), true)) {
                                String approvedState = "onayli";
                                if (Intrinsics.areEqual(p.get("durum"), approvedState)) {
                                    dialog.setNeutralButton(neutralLabel, new NeutralButtonListener(activity, (byte) 0));
                                    break;
                                }
                            }
                        }
                    }
                    dialog.show();
                    return FontComponentRegistrar.unitFactory;
                }
                default: {
                    Activity activity2 = this.activity;
                    JSONObject ap;
                    // JSONObject.put declares the checked JSONException; the surrounding catch
                    // rethrows it through sneakyThrow.
                    ap = new JSONObject().put("", DialogHelper.getDeviceId(activity2));
                    Task2 t = ApiClient.call("", ap);
                    // The success handler runs on MainExecutor.INSTANCE, while the failure handler
                    // is registered without an explicit executor.
                    t.addOnSuccessListener(MainExecutor.INSTANCE, new ActionHandler2(activity2, (byte) 8));
                    t.addOnFailureListener(new ActionHandler2(activity2, (byte) 9));
                    return FontComponentRegistrar.unitFactory;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
