/*
 * One object serves as both a failure callback and the pull-to-refresh listener for the packages
 * screen; the type byte picks the failure behaviour.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.kurye.PaketlerimActivity;

public final class ErrorHandler implements ErrorCallback, SwipeRefreshLayout.OnRefreshListener {
   public final byte type;
   public final PaketlerimActivity activity;

   public ErrorHandler(PaketlerimActivity activity, byte type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onFailure(Exception exception) {
      byte currentType = this.type;
      PaketlerimActivity currentActivity = this.activity;
      // Type 1 shows the exception message as a prefixed toast at once. Any other type hands the
      // exception to BackgroundTask2, run on the UI thread.
      switch (currentType) {
         case 1: 
            int flag = PaketlerimActivity.DEFAULT_FLAG;
            CacheHelper.showToast(currentActivity, "HATA (\u0130kincil): ".concat(Errors.messageOf(exception)), 1);
            break;
         default:
            int defaultFlag = PaketlerimActivity.DEFAULT_FLAG;
            currentActivity.runOnUiThread(new BackgroundTask2(currentActivity, exception, (byte)5));
      }
   }

   // Kind 0: the packages screen's pull-to-refresh.
   @Override
   public void onRefresh() {
      this.activity.refreshPackets(true);
   }
}
