/*
 * Handles two reads for the main activity, chosen by kind. Kind 0 copies the account name into the
 * account preferences and the menu header. It also copies the firm name and type into the courier
 * preferences, but only when the record names the firm already stored there. Kind 1 stores the
 * branch coordinates, then starts GPS and network updates into a LocationUpdateListener and posts
 * a LocationTimeout 20 s later. Both receive the same best-fix holder, done state, manager and
 * handler. Read errors are shown only for kind 1.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

/**
 * Kind 0: the courier's application record, followed once per process: the name and the current
 * firm's name and type are kept in the local preferences and the menu header. Kind 1: the firm's
 * branch (<root>/<firm>/merkez) at a shift start: its position is kept, and a fresh location fix
 * (at most 20 s, the best of GPS and network) goes on to the shift start at that location.
 */
public final class ResponseHandler implements EventListener2 {
    public final MainActivity activity;
    public final byte kind;

    public ResponseHandler(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        if (kind == 0) {
            // A missing record changes nothing, neither preferences nor header.
            if (!node.exists()) {
                return;
            }
            String name = node.child("adSoyad").asText();
            if (name != null) {
                activity.getSharedPreferences("hesap_kurye", 0).edit().putString("adSoyad", name).apply();
            }
            SharedPreferences kurye = activity.getSharedPreferences("kurye", 0);
            String firm = node.child("firmaKodu").asText();
            String firmName = node.child("firmaAdi").asText();
            // Only a record whose firmaKodu equals the stored one may rename the firm, so a record
            // of another firm leaves the stored name and type. A missing type is stored as
            // "firma".
            if (firm != null && firm.equals(kurye.getString("firmaKodu", null)) && firmName != null) {
                String type = node.child("anaFirmaTuru").asText();
                kurye.edit().putString("firmaAdi", firmName).putString("anaFirmaTuru", type != null ? type : "firma").apply();
            }
            // The header is looked up on BannerManager.mainActivity, not on this.activity. It is
            // only updated when that screen is shown to a courier; an empty name shows "Kurye".
            MainActivity current = BannerManager.mainActivity;
            TextView header = current != null ? (TextView) current.findViewById(R.id.txtMenuAdSoyad) : null;
            if (header != null && name != null && JobCatalog.isCourier(current)) {
                header.setText(name.length() == 0 ? "Kurye" : name);
            }
            return;
        }
        // Kind 1 from here: a finishing or destroyed screen gets no location work.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Double lat = (Double) node.child("lat").getValue(Double.class);
        Double lng = (Double) node.child("lng").getValue(Double.class);
        // Both coordinates are needed; with only one present, the previous AppState values stay.
        if (lat != null && lng != null) {
            AppState.branchLatitude = lat;
            AppState.branchLongitude = lng;
        }
        LocationManager manager = AppState.getLocationManager();
        // Main-looper handler that carries the 20 000 ms timeout; the listener gets the same
        // handler.
        Handler timeout = new Handler(Looper.getMainLooper());
        DialogHolder best = new DialogHolder();
        RegisterState done = new RegisterState();
        LocationUpdateListener listener = new LocationUpdateListener(best, done, manager, timeout, activity);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Updates come every 1000 ms with no minimum distance, delivered on the main
                    // looper. A disabled provider is skipped, so with both off only the timeout
                    // acts.
                    manager.requestLocationUpdates(provider, 1000L, 0.0f, listener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without the location permission only the last known fixes are tried.
        }
        // Posted even when no provider was registered, so every kind 1 read ends in a
        // LocationTimeout run.
        timeout.postDelayed(new LocationTimeout(done, manager, timeout, best, activity, listener), 20000L);
    }

    @Override
    public final void onEvent(Event event) {
        // Errors of the kind 0 read are ignored; kind 1 shows the error's message unless the
        // screen is closing.
        if (kind == 1 && !activity.isFinishing()) {
            ShiftUtils.showShiftMessage(AppState.INSTANCE, activity, "Firma bilgisi okunamadı: " + event.message);
        }
    }

    /** The end of the fix wait: the best fix so far (or the last known one) is used. */
    static final class LocationTimeout implements Runnable {
        /**
         * The same instances the listener received in onDataChange, so the timeout acts on the
         * listener's state.
         */
        final RegisterState done;
        final LocationManager manager;
        final Handler handler;
        final DialogHolder best;
        final MainActivity activity;
        final LocationUpdateListener listener;

        LocationTimeout(RegisterState done, LocationManager manager, Handler handler, DialogHolder best, MainActivity activity, LocationUpdateListener listener) {
            this.done = done;
            this.manager = manager;
            this.handler = handler;
            this.best = best;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                // Hands the shared state to ShiftUtils.onLocationResolved; if that throws
                // SecurityException, the shift starts with a null location instead.
                ShiftUtils.onLocationResolved(done, manager, handler, best, activity, listener);
            } catch (SecurityException e) {
                ShiftUtils.startShiftAtLocation(activity, null);
            }
        }
    }
}
