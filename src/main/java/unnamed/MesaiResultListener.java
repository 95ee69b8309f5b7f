/*
 * Receives the finished shift-places request and ends it in one of three ways: dropped for a
 * closing screen, a failure's message shown through ShiftUtils, or the reply passed to the
 * chooser.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.List;

/**
 * Reply of "mesai_yerleri" (where a shift can be opened from the courier's position: a list of
 * {izin, mesaj, program, konumHatasi, ...}): handed to the shift program chooser; a failure is
 * shown as the shift message.
 */
public final class MesaiResultListener implements TaskCallback {
    public final MainActivity activity;
    public final ResultCallback3 chooser;

    public MesaiResultListener(MainActivity activity, ResultCallback3 chooser) {
        this.activity = activity;
        this.chooser = chooser;
    }

    @Override
    public final void onComplete(Task2 task) {
        // A finishing or destroyed screen gets neither the chooser nor a message.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!task.isSuccessful()) {
            ShiftUtils.showShiftMessage(AppState.INSTANCE, activity, Errors.messageOf(task.getException()));
            return;
        }
        Object result = task.getResult();
        // A reply that is not a List, null included, reaches the chooser as EmptyLists.EMPTY.
        chooser.invoke(result instanceof List ? result : EmptyLists.EMPTY);
    }
}
