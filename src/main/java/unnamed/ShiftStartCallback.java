package unnamed;

import android.location.Location;

import com.ixnolia.kurye.MainActivity;

import org.json.JSONObject;

/**
 * After the province of a shift-start position is known (kind 3): asks the server where a shift
 * can be opened from there ("mesai_acma_secenekleri": the candidate workplaces, each with izin, mesaj,
 * program...) and hands the list to the program chooser.
 */
public final class ShiftStartCallback implements ResultCallback3, SuccessListener, ErrorCallback {
    public final Location location;
    public final MainActivity activity;
    public final ResultCallback3 chooser;
    public final byte kind;

    public ShiftStartCallback(Location location, MainActivity activity, ResultCallback3 chooser, byte kind) {
        this.location = location;
        this.activity = activity;
        this.chooser = chooser;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object province) {
        JSONObject body = new JSONObject();
        try {
            if (location != null) {
                body.put("lat", location.getLatitude()).put("lng", location.getLongitude()).put("dogruluk", (double) location.getAccuracy());
            }
            body.put("il", province);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Task2 task = ApiClient.call("mesai_acma_secenekleri", body);
        task.addOnSuccessListener(MainExecutor.INSTANCE, this);
        task.addOnFailureListener(MainExecutor.INSTANCE, this);
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final void onSuccess(Object result) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        chooser.invoke(result instanceof java.util.List ? result : EmptyLists.EMPTY);
    }

    @Override
    public final void onFailure(Exception error) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ShiftUtils.showShiftMessage(AppState.INSTANCE, activity, Errors.messageOf(error));
    }
}
