/*
 * Announces that a package was closed as delivered or that its assignment was cancelled, after
 * first starting background sync for the activity and invoking the shared task holder when one
 * exists. The message is built in Turkish from orderRef and delivered. Unless silent, it is shown
 * both as a long toast and as a banner whose title matches the outcome.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

public final class OrderCloseNotifier implements Runnable {
    public final boolean delivered;
    public final String orderRef;
    public final MainActivity activity;
    public final boolean silent;

    public OrderCloseNotifier(MainActivity mainActivity, String str, boolean z, boolean z2) {
        this.activity = mainActivity;
        this.orderRef = str;
        this.delivered = z;
        this.silent = z2;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        CourierTaskManager.startBackgroundSync(mainActivity);
        SharedTaskHolder holder = CourierTaskManager.sharedInstance;
        if (holder != null) {
            holder.invoke();
        }
        // An empty orderRef reads as "paket", otherwise "adisyon " plus the reference, giving for
        // example "İşyeri adisyon 42 paketini teslim edildi olarak kapattı".
        String packageText = this.orderRef.length() > 0 ? "adisyon ".concat(this.orderRef) : "paket";
        String verb = this.delivered ? " paketini teslim edildi olarak kapattı" : " atamasını iptal etti";
        String msg = StringConcat.concat("İşyeri ", packageText, verb);
        // silent only skips the toast and the banner; the sync and holder steps above still run.
        if (!this.silent) {
            CacheHelper.showToast(mainActivity, msg, 1);
            String title;
            if (this.delivered) {
                title = "Paket kapatıldı";
            } else {
                title = "Paket iptal edildi";
            }
            ActionHandler byteTask = new ActionHandler((byte) 28);
            BannerManager.showMessage(title, msg, "paket", byteTask, 12);
        }
    }
}
