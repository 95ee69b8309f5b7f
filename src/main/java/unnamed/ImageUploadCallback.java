/*
 * After a successful photo upload, marks that stage of the listing in preferences, shows a short
 * toast, then runs the optional listener.
 */
package unnamed;

/**
 * Success of "paket_ilani_resim_yukle": the listing's photo of that stage ("alis" or "teslim") is
 * recorded as taken (preferences "ilan_resimleri", read by SetUtils.hasPhoto), then the listener
 * runs (the packages screen refreshes).
 */
public final class ImageUploadCallback implements SuccessListener {
    public final BaseActivity activity;
    public final long listingId;
    public final String stage;
    public final Task listener;

    public ImageUploadCallback(BaseActivity activity, long listingId, String stage, Task listener) {
        this.activity = activity;
        this.listingId = listingId;
        this.stage = stage;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        // The key is stage + "_" + id, so listing 42's delivery photo is stored as "teslim_42".
        this.activity.getSharedPreferences("ilan_resimleri", 0).edit().putBoolean(this.stage + "_" + this.listingId, true).apply();
        CacheHelper.showToast(this.activity, "Resim yüklendi", 0);
        // The listener is optional, and null skips the refresh.
        if (this.listener != null) {
            this.listener.invoke();
        }
    }
}
