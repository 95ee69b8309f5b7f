package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.List;

/**
 * Kind 1: reply of "kurye_mesai_teklifleri" (shift offers: workplaces where the courier could open
 * a shift, {izin, mesaj, program...}): while no shift runs, the main screen asks whether to open one
 * there (UiTaskHandler 2).
 */
public final class CameraFactoryProvider implements SuccessListener {
    public final byte kind;

    public CameraFactoryProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = BannerManager.mainActivity;
        if (!(result instanceof List) || ((List) result).isEmpty() || activity == null || activity.isFinishing()
                || activity.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
            return;
        }
        new UiTaskHandler(activity).invoke(result);
    }
}
