/*
 * Executor whose mode picks the target: mode 0 hands commands to the application delegate's
 * executor, and any other mode runs them on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final byte mode;

    public DirectExecutor(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                App.getInstance().delegate.executor.execute(command);
                break;
            default:
                command.run();
                break;
        }
    }
}
