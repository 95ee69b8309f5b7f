/*
 * Callback that receives the exception of a failed task.
 */
package unnamed;

/** Gets the exception of a task that failed. */
public interface ErrorCallback {
    void onFailure(Exception e);
}
