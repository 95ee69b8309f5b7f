/*
 * Completion callback that inspects the task itself for its result or exception.
 */
package unnamed;

/** Gets a task once it is complete, whether it succeeded or failed. */
public interface TaskCallback {
    void onComplete(Task2 task);
}
