/*
 * Completion handler for a saved-filter write. Success calls the dispatcher with null; failure
 * shows a long toast with the error message on the dispatcher's receiver.
 */
package unnamed;

import android.content.Context;

/**
 * Completion of a saved-filter write (PendingActionTask 1): success hands on to its
 * ResultDispatcher (kind 6 marks the filter as saved); failure toasts. Kind 0 follows the write
 * that converts a legacy single filter, kind 1 a push of a new one.
 */
public final class ResultCallback4 implements TaskCallback {
    public final byte kind;
    public final ResultDispatcher dispatcher;

    public ResultCallback4(ResultDispatcher dispatcher, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onComplete(Task2 task) {
        if (task.isSuccessful()) {
            this.dispatcher.invoke(null);
        } else {
            // The dispatcher's receiver must be a Context; duration 1 is Toast.LENGTH_LONG.
            CacheHelper.showToast((Context) this.dispatcher.receiver, "Bildirim kaydedilemedi: " + Errors.messageOf(task.getException()), 1);
        }
    }
}
