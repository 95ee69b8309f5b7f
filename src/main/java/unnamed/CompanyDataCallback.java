/*
 * Reacts to database snapshots for a MainActivity in one of two modes chosen at construction. Mode
 * 0 reads a shift request (id, zaman, firmaAdi). If the request is recent, it posts a TaskRunnable
 * to the UI thread with a label and two ShiftResponseAction objects for the same id. Any other
 * mode builds the company menu text: up to three primary company labels plus the deduplicated
 * side-company codes go into txtMenuFirmalar. A name lookup starts for each code not yet in
 * displayNames, and a blocking dialog appears when hesapDurumu equals "pasif". onEvent ignores
 * every event in both modes.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CompanyDataCallback implements EventListener2 {
    /**
     * Selects the onDataChange branch: 0 handles a shift request, any other value refreshes the
     * company menu.
     */
    public final byte mode;
    public final MainActivity activity;

    public CompanyDataCallback(MainActivity mainActivity, byte b) {
        this.mode = b;
        this.activity = mainActivity;
    }

    private void onStartedShiftRequest(Event event) {}

    private void onStartedCompanyData(Event event) {}

    @Override // unnamed.EventListener2
    public final void onDataChange(final JsonNode jsonNode) {
        switch (this.mode) {
            case 0:
                Class<Long> longType = long.class;
                // A missing id gives null here and ends the call with no UI change.
                Long l = (Long) jsonNode.get("id").getValue(longType);
                if (l != null) {
                    long longValue = l.longValue();
                    Long l2 = (Long) jsonNode.get("zaman").getValue(longType);
                    // Requests older than ten minutes are ignored
                    boolean z = System.currentTimeMillis() - (l2 != null ? l2.longValue() : 0L) <= 600000;
                    // A missing zaman counts as 0, so the age equals the current epoch time and
                    // the request is dropped; a zaman 300000 ms in the past gives 300000 ≤ 600000
                    // and is shown.
                    if (z) {
                        String companyName = (String) jsonNode.get("firmaAdi").getValue(String.class);
                        ArrayList sharedItems = NotificationHelper.pendingDeliveries;
                        final String str;
                        // Null or blank firmaAdi gives the generic label; otherwise the name gets
                        // a suffix, so firmaAdi "X" becomes "X yöneticisi".
                        if (companyName == null || StringUtils.isBlank(companyName)) {
                            str = "Yöneticiniz";
                        } else {
                            str = companyName + " yöneticisi";
                        }
                        final MainActivity mainActivity = this.activity;
                        // Both actions carry the same request id and differ only in their mode
                        // byte, 0 or 1; TaskRunnable in mode 3 receives them with the label.
                        final ShiftResponseAction shiftResponseAction = new ShiftResponseAction(mainActivity, longValue, (byte) 0);
                        final ShiftResponseAction shiftResponseAction2 = new ShiftResponseAction(mainActivity, longValue, (byte) 1);
                        // runOnUiThread lets the dialog code run on the UI thread, whichever
                        // thread delivers the snapshot.
                        mainActivity.runOnUiThread(new TaskRunnable(mainActivity, str, shiftResponseAction, shiftResponseAction2, (byte) 3));
                        return;
                    }
                    return;
                }
                return;
            default:
                final MainActivity mainActivity2 = this.activity;
                // All later work, the account check included, is skipped once the activity is
                // finishing or destroyed, because its views and dialogs can no longer be used.
                if (!mainActivity2.isFinishing() && !mainActivity2.isDestroyed()) {
                    TextView textView = (TextView) mainActivity2.findViewById(R.id.txtMenuFirmalar);
                    if (textView != null) {
                        // Each pair is (name key, code key) for one company line; a line is listed
                        // only when its code is present.
                        Iterable iterable = ListFactory.listOf(new Pair2[]{new Pair2("firmaAdi", "firmaKodu"), new Pair2("hat2FirmaAdi", "hat2Kodu"), new Pair2("hat3FirmaAdi", "hat3Kodu")});
                        ArrayList arrayList = new ArrayList();
                        Iterator it = iterable.iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            Object next2 = it.next();
                            int nextIndex = i + 1;
                            // Guards against the index counter wrapping past Integer.MAX_VALUE.
                            if (i < 0) {
                                ListFactory.throwIndexOverflow();
                            }
                            Pair2 pair22 = (Pair2) next2;
                            String str4 = (String) pair22.first;
                            String str5 = (String) jsonNode.get((String) pair22.second).getValue(String.class);
                            String label = null;
                            if (str5 != null) {
                                // Prefer the company name, fall back to the company code
                                String name = (String) jsonNode.get(str4).getValue(String.class);
                                if (name != null) {
                                    str5 = name;
                                }
                                // Only the first line gets the bullet prefix: firmaKodu "K1" with
                                // no firmaAdi gives "● K1", while a second line whose name is "N2"
                                // gives just "N2".
                                if (i == 0) {
                                    label = "● ".concat(str5);
                                } else {
                                    label = str5;
                                }
                            }
                            if (label != null) {
                                arrayList.add(label);
                            }
                            i = nextIndex;
                        }
                        // Side-company codes from all three lines are merged in line order, and
                        // null text entries are dropped.
                        Iterable iterable2 = ListFactory.listOf(new String[]{"yanFirmalar", "hat2YanFirmalar", "hat3YanFirmalar"});
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            ArrayList asList = jsonNode.get((String) it2.next()).asList();
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it3 = asList.iterator();
                            while (it3.hasNext()) {
                                String asText = ((JsonNode) it3.next()).asText();
                                if (asText != null) {
                                    arrayList3.add(asText);
                                }
                            }
                            ListUtils.addAll(arrayList2, arrayList3);
                        }
                        // LinkedHashSet removes duplicate codes but keeps first-seen order, so [A,
                        // B, A, C] becomes [A, B, C].
                        List distinct = CollectionUtils.toList(new LinkedHashSet(arrayList2));
                        // Names are shown at once. Only codes without an entry in displayNames
                        // get a lookup.
                        MainActivity.showCompanyNames(mainActivity2, distinct, arrayList, textView);
                        // Collects codes that still lack a cached name. Each gets its own listener
                        // on firmalar/<code>/firmaAdi, handed the same distinct list, labels and
                        // view.
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it4 = distinct.iterator();
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            String str2 = (String) next;
                            if (!mainActivity2.displayNames.containsKey(str2)) {
                                arrayList4.add(next);
                            }
                        }
                        int size = arrayList4.size();
                        for (int j = 0; j < size; j++) {
                            String str3 = (String) arrayList4.get(j);
                            new DatabaseRef(CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(str3)), null).child("firmaAdi").addListener(new a2(mainActivity2, str3, distinct, arrayList, textView));
                        }
                    }
                    // The account check runs even when txtMenuFirmalar is missing. The dialog
                    // cannot be cancelled; it is shown and stored in activeDialog.
                    if (Intrinsics.areEqual((String) jsonNode.get("hesapDurumu").getValue(String.class), "pasif")) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(mainActivity2);
                        AlertDialogParams params = (AlertDialogParams) dialogBuilder.params;
                        params.title = "Hesap Pasif";
                        params.message = "Hesabınız firmanız tarafından pasif duruma getirildi. Lütfen firmanızla iletişime geçin.";
                        dialogBuilder.setPositiveButton("Tamam", new MapsOpenListener((byte) 5, mainActivity2, false));
                        params.cancelable = false;
                        mainActivity2.activeDialog = dialogBuilder.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Event event) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
