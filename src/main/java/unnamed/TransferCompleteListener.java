/*
 * onComplete decides between two failure messages and success. On success it hands itself to a new
 * thread, where run inserts the package through Room and then posts ActivityTask kind 1 back to
 * the UI thread. All outcomes reach the screen through ActivityTask with the same key.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.HavuzActivity;
import com.ixnolia.kurye.Paket;

/**
 * End of the conditional move of a pool package (kosullu_yaz). When the server wrote it, the
 * package is then stored in the local list (Room) on a background thread. Otherwise the package
 * was taken by someone else (or left the pool), or the write failed.
 */
public final class TransferCompleteListener implements TaskCallback, Runnable {
    public final AppDatabase database;
    public final Paket paket;
    public final HavuzActivity activity;
    public final String targetFirm;
    public final String key;

    public TransferCompleteListener(AppDatabase database, Paket paket, HavuzActivity activity, String targetFirm, String key) {
        this.database = database;
        this.paket = paket;
        this.activity = activity;
        this.targetFirm = targetFirm;
        this.key = key;
    }

    @Override
    public final void onComplete(Task2 task) {
        HavuzActivity activity = this.activity;
        if (!task.isSuccessful()) {
            activity.runOnUiThread(new ActivityTask(activity, this.key, "Paket al\u0131namad\u0131: " + Errors.messageOf(task.getException()), (byte) 2));
            return;
        }
        Object result = task.getResult();
        // Only an ApiResult with committed false means the conditional write found the package
        // changed. Any other successful result counts as success.
        if (result instanceof ApiResult && !((ApiResult) result).committed) {
            activity.runOnUiThread(new ActivityTask(activity, this.key, "Bu paket ba\u015fka bir kuryeye ge\u00e7ti", (byte) 2));
            return;
        }
        // The insert runs on a new thread because Room does not allow database queries on the main
        // thread by default.
        new Thread(this).start();
    }

    @Override
    public final void run() {
        this.database.getPackageDao().insert(this.paket);
        this.activity.runOnUiThread(new ActivityTask(this.activity, this.key, (byte) 1));
    }
}
