package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Kind 1: "Kaydet ve Bildirim Ekle" in the listing filters. Builds the notification filter from
 * the drawer's place choice and the screen's applied filters, reads the courier's saved filters
 * (bildirimFiltreleri/<phone>) and hands both to PendingActionTask kind 1, which stores it.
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

    public ButtonClickHandler(IlanlarActivity activity, DialogHolder province, LinkedHashSet districts, LinkedHashSet neighborhoods,
            TextView statusText, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.province = province;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        IlanlarActivity activity = this.activity;
        String phone = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        StringBuilder digits = new StringBuilder();
        for (int i = 0; phone != null && i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                digits.append(phone.charAt(i));
            }
        }
        if (digits.length() == 0) {
            CacheHelper.showToast(activity, "\u00d6nce hesab\u0131n\u0131z\u0131 tamamlay\u0131n", 0);
            return;
        }
        LinkedHashMap payload = new LinkedHashMap();
        Object province = this.province.value;
        payload.put("il", province != null ? province : "");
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
        payload.put("sgkVar", Boolean.valueOf(activity.selectedWorkTypes.contains("sigortali")));
        payload.put("kaydetmeZamani", Long.valueOf(System.currentTimeMillis()));
        this.payload = payload;
        this.filtersRef = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("bildirimFiltreleri")), null)
                .child(digits.toString());
        this.statusText.setText("Kaydediliyor...");
        this.filtersRef.get().addOnSuccessListener(MainExecutor.INSTANCE, this);
    }

    @Override
    public final void onSuccess(Object saved) {
        new PendingActionTask(this.activity, this.filtersRef, this.payload, this.statusText, (byte) 1).invoke(saved);
    }
}
