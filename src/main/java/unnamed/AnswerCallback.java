package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import org.json.JSONObject;

/**
 * Success of an answer to a request card: kind 0 listing acceptance, 1 shift change, 2 task-zone
 * request, 3 task offer. Toasts the answer and reloads the section (and the firm list).
 */
public final class AnswerCallback implements SuccessListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final boolean accept;

    public AnswerCallback(FirmalarimActivity activity, boolean accept, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.accept = accept;
    }

    @Override
    public final void onSuccess(Object result) {
        FirmalarimActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        String function;
        byte section;
        switch (this.kind) {
            case 0:
                function = "kurye_ilan_kabulleri";
                section = 2;
                break;
            case 1:
                function = "kurye_mesai_degisiklikleri";
                section = 17;
                break;
            case 2:
                function = "kurye_gorev_isteklerim";
                section = 0;
                break;
            default:
                function = "kurye_gorev_teklifleri";
                section = 22;
                break;
        }
        CacheHelper.showToast(activity, this.accept ? "Kabul edildi" : "Reddedildi", 0);
        ApiClient.call(function, new JSONObject()).addOnSuccessListener(new FirmalarimCallback(activity, section));
        activity.loadFirmalar();
    }
}
