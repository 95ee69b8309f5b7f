/*
 * Declares the success callback that serves both this code's tasks and library tasks.
 */
package unnamed;

/** Gets the result of a task that succeeded; Play services tasks (the messaging token) take it too. */
public interface SuccessListener extends com.google.android.gms.tasks.OnSuccessListener {
    @Override
    void onSuccess(Object result);
}
