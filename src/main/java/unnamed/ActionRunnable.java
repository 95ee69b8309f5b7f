package unnamed;

import com.ixnolia.kurye.ProfilActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile actions: 0 remove the IBAN, 1 remove the emergency contact, 2 a job type was added,
 * 3 the business details were saved, 4 a job type was removed (2-4 redraw the profile).
 */
public final class ActionRunnable implements Task, Runnable {
    public final byte kind;
    public final ProfilActivity activity;

    public ActionRunnable(ProfilActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        run();
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final void run() {
        ProfilActivity activity = this.activity;
        try {
            switch (this.kind) {
                case 0:
                    activity.saveProfile(new JSONObject().put("iban", JSONObject.NULL), null);
                    return;
                case 1:
                    activity.saveProfile(new JSONObject().put("acilDurum", JSONObject.NULL), null);
                    return;
                case 2:
                    CacheHelper.showToast(activity, "İş türü eklendi", 0);
                    break;
                case 4:
                    CacheHelper.showToast(activity, "İş türü kaldırıldı", 0);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (!activity.isFinishing()) {
            activity.renderProfile();
        }
    }
}
