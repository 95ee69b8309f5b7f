/*
 * Turns task outcomes into callbacks; one object, built with a target and a kind, serves as
 * success, failure or activity-result listener. Successes always go to the target as a
 * ResultCallback3. Failures either toast (kind 29, where the target is an Activity) or pass the
 * error message to the target. An activity result treats the target as the AppTaskHelper that
 * stored the pending photo request, and starts the upload on a new thread.
 */
package unnamed;

import android.app.Activity;

/**
 * Adapts a task's outcome to a callback, chosen by kind. As a success listener it hands the result
 * to its ResultCallback3 target (kinds 13, 14, 15, 17, 25 and the others that wrap a function).
 * As a failure listener, kind 29 toasts that a listing report failed; other kinds hand the error
 * text to the target.
 */
public final class ViewHolderRef implements SuccessListener, ErrorCallback, ResultListener {
    public final byte kind;
    public final Object target;

    public ViewHolderRef(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        // Every kind takes the default branch, so the target must be a ResultCallback3 for any
        // instance used as a success listener.
        switch (this.kind) {
            default:
                ((ResultCallback3) this.target).invoke(result);
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 29:
                // Long toast (duration 1); the text is the fixed prefix followed by
                // Errors.messageOf(e).
                CacheHelper.showToast((Activity) this.target, "Bildirilemedi: " + Errors.messageOf(e), 1);
                return;
            default:
                ((ResultCallback3) this.target).invoke(Errors.messageOf(e));
                return;
        }
    }

    /**
     * Kind 24, the listing camera of the packages screen (TakePicture result, target the
     * AppTaskHelper that opened it): a taken photo is uploaded for its listing and stage, and the
     * helper's task runs after the upload; a cancelled one is dropped.
     */
    @Override
    public final void onActivityResult(Object result) {
        AppTaskHelper helper = (AppTaskHelper) this.target;
        // pending holds the listing id (first, a Long), the photo stage (second, a String) and the
        // photo's Uri (third).
        Triple pending = (Triple) helper.pending;
        // Cleared before any check, so a repeated result cannot start a second upload of the same
        // photo.
        helper.pending = null;
        // Without the request (the app was closed meanwhile), SetUtils.runWhenReady resumes it.
        if (pending == null) {
            return;
        }
        BaseActivity activity = (BaseActivity) helper.context;
        SetUtils.reset(activity);
        android.net.Uri uri = (android.net.Uri) pending.third;
        // TakePicture reports Boolean.TRUE only when a photo was written; false or null means the
        // shot was cancelled.
        if (!Boolean.TRUE.equals(result)) {
            // The cache file named after the Uri's last path segment is removed, so cancelled
            // shots do not pile up in the cache.
            new java.io.File(activity.getCacheDir(), String.valueOf(uri.getLastPathSegment())).delete();
            return;
        }
        // The upload runs on its own thread, keeping file and network work off the main thread;
        // helper.handler is passed as the task run after it.
        new Thread(new ReceiptUploadTask(activity, uri, ((Long) pending.first).longValue(), (String) pending.second, (Task) helper.handler)).start();
    }
}
