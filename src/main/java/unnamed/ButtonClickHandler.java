/*
 * Click handler with two roles, chosen by kind and by constructor. Kind 2 uses the second
 * constructor and only renders the next page from the shared items and the shown counter. Kind 1
 * builds a filter map from the screen's current filters and starts a read of the phone's saved
 * filters. When the read succeeds, onSuccess passes the result, the reference and the map to
 * PendingActionTask kind 1. The two steps share filtersRef and payload, which onClick sets before
 * the read starts.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Kind 1: "Kaydet ve Bildirim Ekle" in the listing filters. Builds the notification filter from
 * the drawer's place choice and the screen's applied filters, reads the courier's saved filters
 * (bildirimFiltreleri/<phone>) and hands both to PendingActionTask kind 1, which stores it.
 * Kind 2: shows the next page of a paged list (PagedListRenderer).
 */
public final class ButtonClickHandler implements View.OnClickListener, SuccessListener {
    public final byte kind;
    public final IlanlarActivity activity;
    public final DialogHolder province;
    public final LinkedHashSet districts;
    public final LinkedHashSet neighborhoods;
    public final TextView statusText;
    public DatabaseRef filtersRef;
    public LinkedHashMap payload;
    // Kind 2: the "more" button of a paged list (PerformansActivity's firm cards).
    public LinearLayout listContainer;
    public Button moreButton;
    public List items;
    public Holder shown;
    public ResultCallback3 renderItem;

    public ButtonClickHandler(IlanlarActivity activity, DialogHolder province, LinkedHashSet districts, LinkedHashSet neighborhoods,
            TextView statusText, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.province = province;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.statusText = statusText;
    }

    public ButtonClickHandler(LinearLayout listContainer, Button moreButton, List items, Holder shown, ResultCallback3 renderItem, byte kind) {
        this.kind = kind;
        this.activity = null;
        this.province = null;
        this.districts = null;
        this.neighborhoods = null;
        this.statusText = null;
        this.listContainer = listContainer;
        this.moreButton = moreButton;
        this.items = items;
        this.shown = shown;
        this.renderItem = renderItem;
    }

    @Override
    public final void onClick(View view) {
        // Objects of kind 2 have no activity, so they must return here before any activity field
        // is touched.
        if (this.kind == 2) {
            PagedListRenderer.renderPage(this.listContainer, this.moreButton, this.items, this.shown, this.renderItem);
            return;
        }
        IlanlarActivity activity = this.activity;
        String phone = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        StringBuilder digits = new StringBuilder();
        // Keeps only the digits of the stored phone, so "(0) 12-34" gives "01234"; a null phone
        // yields no digits.
        for (int i = 0; phone != null && i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                digits.append(phone.charAt(i));
            }
        }
        // A phone without digits, including an empty one, stops here with a toast, and nothing is
        // read or written.
        if (digits.length() == 0) {
            CacheHelper.showToast(activity, "\u00d6nce hesab\u0131n\u0131z\u0131 tamamlay\u0131n", 0);
            return;
        }
        LinkedHashMap payload = new LinkedHashMap();
        Object province = this.province.value;
        // When no province is chosen, an empty string is stored instead of null.
        payload.put("il", province != null ? province : "");
        // Each collection is copied into a new list, so later changes on screen do not alter the
        // map being saved.
        payload.put("ilceler", new ArrayList(this.districts));
        payload.put("mahalleler", new ArrayList(this.neighborhoods));
        payload.put("ucretMin", activity.minFee);
        payload.put("ucretMax", activity.maxFee);
        payload.put("hakedisTurleri", new ArrayList(activity.selectedPaymentTypes));
        payload.put("gunlukMu", Boolean.valueOf(activity.onlyDaily));
        payload.put("maxMesafe", activity.maxDistance);
        payload.put("araclar", new ArrayList(activity.selectedVehicles));
        payload.put("tamZamanli", Boolean.valueOf(activity.onlyFullTime));
        payload.put("deneyimYok", Boolean.valueOf(activity.noExperienceRequired));
        payload.put("calismaSekilleri", new ArrayList(activity.selectedWorkTypes));
        // Derived from the work types: true exactly when they include "sigortali".
        payload.put("sgkVar", Boolean.valueOf(activity.selectedWorkTypes.contains("sigortali")));
        // The save time in milliseconds since the epoch, taken at click time rather than when the
        // write happens.
        payload.put("kaydetmeZamani", Long.valueOf(System.currentTimeMillis()));
        // Kept in fields because onSuccess runs later and needs both the map and the reference.
        this.payload = payload;
        this.filtersRef = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("bildirimFiltreleri")), null)
                .child(digits.toString());
        this.statusText.setText("Kaydediliyor...");
        // The success listener runs on the main executor, so onSuccess and the task it starts can
        // update the status text.
        this.filtersRef.get().addOnSuccessListener(MainExecutor.INSTANCE, this);
    }

    @Override
    public final void onSuccess(Object saved) {
        // Passes the read result on together with the reference and map that onClick stored.
        new PendingActionTask(this.activity, this.filtersRef, this.payload, this.statusText, (byte) 1).invoke(saved);
    }
}
