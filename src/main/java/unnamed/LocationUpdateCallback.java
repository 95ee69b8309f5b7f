package unnamed;

import android.content.SharedPreferences;
import android.location.Location;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;

/**
 * Ends the shift-start flow at a chosen workplace (extra: the server's candidate, with its place
 * gorevYeri/gorevYeriAdi, program and planliBitis): keeps them for startShift and starts the
 * shift. Without a candidate the local schedule rules decide (tryStartShift).
 */
public final class LocationUpdateCallback implements ResultCallback3 {
    public final MainActivity activity;
    public final Location location;
    public final Map extra;
    public final String firmaKodu;

    public LocationUpdateCallback(MainActivity activity, Location location, Map extra, String firmaKodu) {
        this.activity = activity;
        this.location = location;
        this.extra = extra;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final Object invoke(Object province) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return FontComponentRegistrar.unitFactory;
        }
        Map extra = this.extra;
        if (extra == null) {
            ShiftUtils.tryStartShift(activity);
            return FontComponentRegistrar.unitFactory;
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences("mesai", 0).edit();
        Object plannedEnd = extra.get("planliBitis");
        if (plannedEnd instanceof Number) {
            editor.putLong("sunucuPlanliBitis", ((Number) plannedEnd).longValue());
        }
        Object program = extra.get("program");
        if (program != null) {
            editor.putString("sunucuProgram", program.toString());
        }
        Object place = extra.get("gorevYeri");
        if (place != null) {
            editor.putString("gorevYeri", place.toString());
            Object placeName = extra.get("gorevYeriAdi");
            editor.putString("gorevYeriAdi", placeName != null ? placeName.toString() : "");
        }
        editor.commit();
        ShiftUtils.startShift(activity, false);
        return FontComponentRegistrar.unitFactory;
    }
}
