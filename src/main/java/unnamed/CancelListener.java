/*
 * On dialog cancel, kind 0 clears AppUpdateChecker.pendingUpdate unless its UpdateInfo target is
 * forced, and any other kind invokes its ResultCallback3 target with false.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   /**
    * Any non-zero value takes the callback branch.
    */
   public final byte kind;
   public final Object target;

   public CancelListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      switch (this.kind) {
         case 0:
            if (!((UpdateInfo) this.target).forced) {
               AppUpdateChecker.pendingUpdate = null;
            }
            return;
         default:
            ((ResultCallback3) this.target).invoke(Boolean.FALSE);
            return;
      }
   }
}
