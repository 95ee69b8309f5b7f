/*
 * Runs one fixed task on any failure.
 */
package unnamed;

/** On failure, runs its task (the profile's "job types could not be read" message). */
public final class FailureDispatcher implements ErrorCallback {
    public final byte kind;
    public final Task task;

    public FailureDispatcher(Task task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onFailure(Exception error) {
        // The exception is ignored; every failure gives the same reaction.
        this.task.invoke();
    }
}
