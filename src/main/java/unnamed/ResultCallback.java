/*
 * Single-method callback interface that hands a TaskResult to its implementer.
 */
package unnamed;

public interface ResultCallback {
    void onResult(TaskResult result);
}
