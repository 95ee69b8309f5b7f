/*
 * Reports the result of saving a rating on FirmalarimActivity. Success shows a short toast, and
 * failure shows a long toast with the message that Errors.messageOf extracts from the exception.
 * In both cases the supplied Task is invoked afterwards, so the caller's follow-up runs whether or
 * not the save worked.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

public final class RatingCallback implements SuccessListener, ErrorCallback {
    public final FirmalarimActivity activity;
    public final Task callback;

    public RatingCallback(FirmalarimActivity firmalarimActivity, Task task) {
        this.activity = firmalarimActivity;
        this.callback = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = FirmalarimActivity.N;
        FirmalarimActivity firmalarimActivity = this.activity;
        CacheHelper.showToast(firmalarimActivity, "Değerlendirmeniz kaydedildi", 0);
        this.callback.invoke();
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = FirmalarimActivity.N;
        FirmalarimActivity firmalarimActivity = this.activity;
        String messageOf = Errors.messageOf(exc);
        CacheHelper.showToast(firmalarimActivity, messageOf, 1);
        this.callback.invoke();
    }
}
