/*
 * Responds to a successful invite operation for the activity, ignoring the result object: mode
 * picks between showing a toast chosen by accepted and posting an InviteRejectedTask built from
 * the same activity and flag.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

public final class InviteResultCallback implements SuccessListener {
   public final MainActivity activity;
   public final boolean accepted;
   // 0 shows the invite result toast, anything else posts InviteRejectedTask to the UI thread
   public final byte mode;

   public InviteResultCallback(byte mode, MainActivity activity, boolean accepted) {
      this.mode = mode;
      this.activity = activity;
      this.accepted = accepted;
   }

   @Override
   public final void onSuccess(Object result) {
      byte mode = this.mode;
      boolean accepted = this.accepted;
      MainActivity activity = this.activity;
      switch(mode) {
         default:
            // Every mode other than 0 lands here, so any new mode needs its own case.
            InviteRejectedTask task = new InviteRejectedTask(activity, accepted);
            activity.runOnUiThread(task);
            break;
         case 0:
            // When accepted is true this shows the join confirmation, otherwise the rejection
            // message.
            CacheHelper.showToast(activity, accepted ? "Ortak havuza katıldınız. Firmalarım'dan bu hattı seçerek çalışabilirsiniz." : "Davet reddedildi", 1);
      }

   }
}
