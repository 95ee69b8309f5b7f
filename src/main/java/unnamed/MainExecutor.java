/*
 * INSTANCE posts each command through a Handler on the main Looper. The command therefore runs
 * later, even when execute is called on the main thread. IMMEDIATE instead runs the command at
 * once on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each command on the main thread, where task listeners touch views; IMMEDIATE runs it at once. */
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();
    public static final Executor IMMEDIATE = Runnable::run;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
