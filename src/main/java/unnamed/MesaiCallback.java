/*
 * Success and failure callbacks for the shift screen, where a byte id fixed at construction
 * decides which response an instance handles. On success, id 0 stores the offer maps on the
 * activity, redraws the schedule and builds one note plus approve and reject buttons per offer. Id
 * 2 stores shift maps, and every other id stores location maps, each followed by a schedule
 * redraw. On failure, id 1 shows a toast, while other ids write an error text into the activity's
 * empty-state view. All success paths and the default failure path do nothing once the activity is
 * finishing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.MesailerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MesaiCallback implements SuccessListener, ErrorCallback {
    /**
     * Selects the branch in both onSuccess and onFailure, so one instance can serve as both
     * listeners with a consistent meaning.
     */
    public final byte callbackId;
    public final MesailerActivity activity;

    public MesaiCallback(MesailerActivity mesailerActivity, byte b) {
        this.callbackId = b;
        this.activity = mesailerActivity;
    }

    /**
     * Accepts any result: a null or non-List value is treated as an empty list, and elements that
     * are not Maps are dropped, so the activity only ever receives lists of maps.
     */
    @Override
    public void onSuccess(Object obj) {
        Number num;
        byte b = this.callbackId;
        Iterable list = null;
        Iterable list2 = null;
        MesailerActivity mesailerActivity = this.activity;
        switch (b) {
            case 0:
                int i2 = MesailerActivity.defaultOffset;
                // Results that arrive after the activity has started finishing are ignored, and no
                // state or views are touched.
                if (!mesailerActivity.isFinishing()) {
                    Iterable list3 = obj instanceof List ? (List) obj : null;
                    if (list3 == null) {
                        list3 = EmptyLists.EMPTY;
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : list3) {
                        if (obj2 instanceof Map) {
                            arrayList.add(obj2);
                        }
                    }
                    // The filtered list replaces the stored records before renderSchedule runs, so
                    // the redraw sees the new data.
                    mesailerActivity.companyRecords = arrayList;
                    mesailerActivity.renderSchedule();
                    ViewGroup viewGroup = mesailerActivity.offersContainer;
                    // offersContainer is late-initialized. If it is still null, an
                    // uninitialized-property exception is thrown here, and the same check repeats
                    // before each later use.
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("containerTeklifler");
                        throw null;
                    }
                    // The container is cleared first, so a repeated result replaces the earlier
                    // offer views instead of stacking under them.
                    viewGroup.removeAllViews();
                    ViewGroup viewGroup2 = mesailerActivity.offersContainer;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("containerTeklifler");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so the container is hidden when no
                    // offer maps arrived.
                    viewGroup2.setVisibility(arrayList.isEmpty() ? 8 : 0);
                    if (!arrayList.isEmpty()) {
                        ViewGroup viewGroup3 = mesailerActivity.offersContainer;
                        if (viewGroup3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("containerTeklifler");
                            throw null;
                        }
                        viewGroup3.addView(mesailerActivity.createHeader("Bekleyen mesai teklifleri"));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Map map = (Map) it.next();
                            // The offer id is read from one map key. Entries whose value there is
                            // not a Number are skipped entirely and get neither a note nor
                            // buttons.
                            Object obj3 = map.get("");
                            if (obj3 instanceof Number) {
                                num = (Number) obj3;
                            } else {
                                num = null;
                            }
                            if (num != null) {
                                // The id goes into both click listeners, with code 0 for the first
                                // button and code 1 for the second.
                                long longValue = num.longValue();
                                ViewGroup viewGroup4 = mesailerActivity.offersContainer;
                                if (viewGroup4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("containerTeklifler");
                                    throw null;
                                }
                                // Missing firmaAdi or ozet entries appear as the text null,
                                // because string concatenation renders a null map value that way.
                                viewGroup4.addView(mesailerActivity.createNote(map.get("firmaAdi") + ": " + map.get("ozet"), null));
                                LinearLayout linearLayout = new LinearLayout(mesailerActivity);
                                // Orientation 0 is horizontal, so the two buttons sit side by
                                // side.
                                linearLayout.setOrientation(0);
                                Button button = new Button(mesailerActivity);
                                button.setText("Onayla");
                                // The first button takes the color held by lazyColor, and its text
                                // is white because -1 is 0xFFFFFFFF.
                                button.setBackgroundColor(((Number) mesailerActivity.lazyColor.getValue()).intValue());
                                button.setTextColor(-1);
                                button.setOnClickListener(new MesailerClickListener(mesailerActivity, longValue, (byte) 0));
                                linearLayout.addView(button);
                                Button button2 = new Button(mesailerActivity);
                                button2.setText("Reddet");
                                button2.setOnClickListener(new MesailerClickListener(mesailerActivity, longValue, (byte) 1));
                                linearLayout.addView(button2);
                                ViewGroup viewGroup5 = mesailerActivity.offersContainer;
                                if (viewGroup5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("containerTeklifler");
                                    throw null;
                                }
                                viewGroup5.addView(linearLayout);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Id 2 builds no views itself: it only replaces the stored shift maps and redraws the
            // schedule from them.
            case 2:
                int i4 = MesailerActivity.defaultOffset;
                if (!mesailerActivity.isFinishing()) {
                    // Uses the same normalization as id 0: a null or non-List result becomes the
                    // empty list.
                    List list4 = obj instanceof List ? (List) obj : null;
                    if (list4 != null) {
                        list = list4;
                    }
                    if (list == null) {
                        list = EmptyLists.EMPTY;
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj4 : list) {
                        if (obj4 instanceof Map) {
                            arrayList2.add(obj4);
                        }
                    }
                    mesailerActivity.shifts = arrayList2;
                    mesailerActivity.renderSchedule();
                    return;
                }
                return;
            // Id 1 and ids 3 and above land here and replace the stored location maps.
            default:
                int i5 = MesailerActivity.defaultOffset;
                if (!mesailerActivity.isFinishing()) {
                    List list5 = obj instanceof List ? (List) obj : null;
                    if (list5 != null) {
                        list2 = list5;
                    }
                    if (list2 == null) {
                        list2 = EmptyLists.EMPTY;
                    }
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj5 : list2) {
                        if (obj5 instanceof Map) {
                            arrayList3.add(obj5);
                        }
                    }
                    mesailerActivity.locations = arrayList3;
                    mesailerActivity.renderSchedule();
                    return;
                }
                return;
        }
    }

    /**
     * Id 1 shows its toast even while the activity is finishing. The other ids check isFinishing
     * first.
     */
    @Override
    public void onFailure(Exception exc) {
        byte b = this.callbackId;
        MesailerActivity mesailerActivity = this.activity;
        switch (b) {
            case 1:
                int i = MesailerActivity.defaultOffset;
                // The toast text appends the message that Errors.messageOf extracts from the
                // exception.
                CacheHelper.showToast(mesailerActivity, "Yapılamadı: ".concat(Errors.messageOf(exc)), 1);
                return;
            default:
                int i2 = MesailerActivity.defaultOffset;
                if (!mesailerActivity.isFinishing()) {
                    // A null emptyStateView throws an uninitialized-property exception rather than
                    // skipping the error message.
                    TextView textView = mesailerActivity.emptyStateView;
                    if (textView != null) {
                        textView.setText("Mesai programı alınamadı. İnternet bağlantınızı kontrol edin.");
                        View view = mesailerActivity.emptyStateView;
                        if (view != null) {
                            // 0 is View.VISIBLE, so the error text is shown.
                            view.setVisibility(0);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
                return;
        }
    }
}
