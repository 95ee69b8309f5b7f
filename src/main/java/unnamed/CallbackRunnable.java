/*
 * Copies a list of callbacks when it is built and walks that copy in list order each time it runs.
 * Only mode 1 calls run() on every Callback; any other mode just casts each element and calls
 * getClass() on it, so nothing is invoked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final byte mode;
    public final ArrayList callbacks;

    public CallbackRunnable(List list, int mode, Throwable throwable) {
        ShiftUtils.checkNotNullMessage(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change what run()
        // walks; a null list is rejected first with the given message.
        this.callbacks = new ArrayList(list);
        this.mode = (byte) mode;
    }

    @Override
    public final void run() {
        int size = this.callbacks.size();
        byte b = this.mode;
        int i = 0;
        // Any mode other than 1 takes this branch and returns without running a single callback.
        if (b != 1) {
            while (i < size) {
                ((Callback) this.callbacks.get(i)).getClass();
                i++;
            }
            return;
        }
        while (i < size) {
            ((Callback) this.callbacks.get(i)).run();
            i++;
        }
    }
}
