/*
 * Shows an app update prompt and schedules version checks. checkForUpdate first stores the
 * activity in currentActivity. If pendingUpdate is set, it shows the dialog at once, unless the
 * update is optional and the screen's simple class name matches activityPattern. With no pending
 * update and no visible dialog, it reads the installed version code and queues an OrderUpdateTask
 * with the package name and that code on RemoteQueryClient.ioExecutor, at most once an hour unless
 * force is true. showUpdateDialog keeps one dialog in the static dialog field and its owning
 * activity in dialogActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AppUpdateChecker {
   // Screens where a non-mandatory update prompt is not shown.
   public static final DialogHolder activityPattern = new DialogHolder("(Giris|Register|Kayit|KimlikTamamla)Activity");
   public static volatile UpdateInfo pendingUpdate;
   /**
    * Zero means no check has run yet; otherwise it is the elapsedRealtime value when the last
    * check was queued.
    */
   public static volatile long lastCheckTime;
   public static volatile WeakReference currentActivity;
   public static AlertDialog dialog;
   /**
    * Activity that owns dialog, held weakly so a closed screen can still be garbage collected.
    */
   public static WeakReference dialogActivity;

   public static void checkForUpdate(Activity activity, boolean force) {
      currentActivity = new WeakReference<>(activity);
      UpdateInfo update = pendingUpdate;
      if(update != null) {
         if(update.forced || !activityPattern.matches(activity.getClass().getSimpleName())) {
            showUpdateDialog(activity, update);
         }

      } else {
         Dialog shown = dialog;
         // Checks again at most once an hour unless forced.
         if((shown == null || !shown.isShowing()) && (force || lastCheckTime <= 0L || SystemClock.elapsedRealtime() - lastCheckTime >= 3600000L)) {
            // Stamped before the task is queued, so calls within the next hour do not queue a
            // second check even while the first is still running.
            lastCheckTime = SystemClock.elapsedRealtime();
            String packageName = activity.getPackageName();
            Object versionCode;
            try {
               versionCode = activity.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            } catch (Throwable e) {
               // A failed package lookup is kept as a Failure value instead of being thrown, and
               // is replaced just below.
               versionCode = new Failure(e);
            }

            // If the lookup failed, the current version is taken as Long.MAX_VALUE, the largest
            // possible code.
            Long fallback = Long.MAX_VALUE;
            long currentVersion = ((Number)(versionCode instanceof Failure ? fallback : versionCode)).longValue();
            RemoteQueryClient.ioExecutor.execute(new OrderUpdateTask(packageName, currentVersion, (byte)0));
         }

      }
   }

   public static void showUpdateDialog(Activity activity, UpdateInfo update) {
      // Nothing is shown on a finishing or destroyed activity, because a dialog needs a live
      // window.
      if(!activity.isFinishing() && !activity.isDestroyed()) {
         Dialog shown = dialog;
         if(shown != null && shown.isShowing()) {
            Reference ownerRef = dialogActivity;
            // This activity already shows the dialog, so it is kept rather than stacking a second
            // one.
            if((ownerRef != null ? (Activity)ownerRef.get() : null) == activity) {
               return;
            }

            // The listener is cleared first so that dismissing the old dialog here does not run
            // its dismiss handler.
            shown.setOnDismissListener(null);

            try {
               shown.dismiss();
            } catch (Throwable ignored) {
               ;
            }
         }

         StringBuilder header = new StringBuilder("Uygulamanın yeni sürümü (");
         String versionName = (String)update.versionName;
         String notes = (String)update.notes;
         boolean forced = update.forced;
         String headline = TextConcat.build(header, versionName, ") hazır.");
         StringBuilder message = new StringBuilder(headline);
         if(!StringUtils.isBlank(notes)) {
            message.append("\n\n");
            message.append(notes);
         }

         if(forced) {
            message.append("\n\nBu güncelleme zorunludur; devam etmek için güncelleyin.");
         }

         String text = message.toString();
         // The holder starts empty because the dismiss listener must be attached before show()
         // returns the dialog; it is filled right after.
         DialogHolder holder = new DialogHolder();
         AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Yeni sürüm var")
               .setMessage(text).setCancelable(!forced)
               .setPositiveButton("Güncelle", new ClickActionHandler(update, activity, (byte)5));
         if(!forced) {
            builder.setNegativeButton("Sonra", new SimpleDialogListener((byte)1));
         }

         AlertDialog created = builder.setOnCancelListener(new CancelListener(update, (byte)0))
               .setOnDismissListener(new DismissListener2(holder, (byte)0)).show();
         holder.value = created;
         dialog = created;
         dialogActivity = new WeakReference<>(activity);
      }
   }
}
