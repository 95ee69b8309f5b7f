package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Reads a firm's centre (firmalar/<firm>/merkez, lat and lng) once and opens the map app there
 * ("<firma> haritada aç" on the packages screen).
 */
public final class ActivityCallback implements EventListener2 {
    public final byte kind;
    public final PaketlerimActivity activity;

    public ActivityCallback(PaketlerimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        // Only the first value is used.
        EventBus.INSTANCE.unregister(this);
        PaketlerimActivity activity = this.activity;
        Double lat = (Double) snapshot.child("lat").getValue(Double.class);
        Double lng = (Double) snapshot.child("lng").getValue(Double.class);
        if (lat == null || lng == null) {
            CacheHelper.showToast(activity, "Firma konumu bulunamadı", 0);
            return;
        }
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng)));
        } catch (Throwable th) {
            CacheHelper.showToast(activity, "Harita uygulaması bulunamadı", 0);
        }
    }

    @Override
    public final void onEvent(Event event) {
        EventBus.INSTANCE.unregister(this);
        CacheHelper.showToast(this.activity, "Firma konumu okunamadı: " + event.message, 0);
    }
}
