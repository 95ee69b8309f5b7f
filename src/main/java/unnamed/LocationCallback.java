/*
 * The completion step of the shift-start check. A failed call shows its error; a reply without
 * izin exactly true shows either the location error, with the record and the reply merged, or the
 * server's message. On approval the record's plan, program and place are written to the "mesai"
 * prefs before startShift runs, because the shift start reads them from there.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;

import com.ixnolia.kurye.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reply of "mesai_baslatma_kontrolu" for the workplace chosen to start a shift (PendingActionTask
 * 2; record: the server's candidate with its place yer, the place's name under the hidden key,
 * program and planliBitis, or null). {izin: true}: the place is kept (gorevYeri, gorevYeriAdi)
 * for startShift and the shift starts; a refusal shows the location error (konumHatasi) or the
 * server's message.
 */
public final class LocationCallback implements TaskCallback {
    public final MainActivity activity;
    public final Map record;
    public final Location location;

    public LocationCallback(MainActivity activity, Map record, Location location) {
        this.activity = activity;
        this.record = record;
        this.location = location;
    }

    @Override
    public final void onComplete(Task2 task) {
        // A destroyed or finishing screen gets no dialogs and no shift start.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!task.isSuccessful()) {
            ShiftUtils.showShiftMessage(AppState.INSTANCE, activity, Errors.messageOf(task.getException()));
            return;
        }
        Object result = task.getResult();
        // A reply that is not a map counts as empty, which ends up as a refusal with the default
        // message.
        Map reply = result instanceof Map ? (Map) result : new LinkedHashMap();
        // Only Boolean.TRUE approves; the text "true" or the number 1 is a refusal.
        if (!Intrinsics.areEqual(reply.get("izin"), Boolean.TRUE)) {
            if (Intrinsics.areEqual(reply.get("konumHatasi"), Boolean.TRUE)) {
                // The record is copied first and the reply is merged over it, so the reply wins
                // where both have the same key.
                Map details = record != null ? new LinkedHashMap(record) : new LinkedHashMap();
                details.putAll(reply);
                Utils.showLocationError(activity, location, details);
            } else {
                Object message = reply.get("mesaj");
                ShiftUtils.showShiftMessage(AppState.INSTANCE, activity, message != null ? message.toString() : "Mesai başlatılamadı");
            }
            return;
        }
        // With a null record nothing is stored, but the shift still starts.
        Map extra = this.record;
        if (extra != null) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("mesai", 0).edit();
            Object plannedEnd = extra.get("planliBitis");
            // planliBitis is stored only when it is a number; any other type is skipped.
            if (plannedEnd instanceof Number) {
                editor.putLong("sunucuPlanliBitis", ((Number) plannedEnd).longValue());
            }
            Object program = extra.get("program");
            if (program != null) {
                editor.putString("sunucuProgram", program.toString());
            }
            Object place = extra.get("yer");
            // gorevYeriAdi is written only together with gorevYeri, and as an empty string when
            // the name is absent.
            if (place != null) {
                editor.putString("gorevYeri", place.toString());
                Object placeName = extra.get("");
                editor.putString("gorevYeriAdi", placeName != null ? placeName.toString() : "");
            }
            // commit writes synchronously, so startShift below already sees these values.
            editor.commit();
        }
        ShiftUtils.startShift(activity, false);
    }
}
