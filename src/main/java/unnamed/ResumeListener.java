/*
 * Callback contract extending BaseListener that receives a Disposable in onResume.
 */
package unnamed;

public interface ResumeListener extends BaseListener {
    void onResume(Disposable disposable);
}
