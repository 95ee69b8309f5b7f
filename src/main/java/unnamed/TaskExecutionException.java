/*
 * Wraps a failed task's exception as unchecked; continueWith unwraps it again.
 */
package unnamed;

/** Thrown when the result of a failed task is read; the cause is the task's exception. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
