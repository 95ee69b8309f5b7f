/*
 * Gives producer code the completing side of a Task2; the two setters together may succeed only
 * once.
 */
package unnamed;

/** Completes its task once: the code doing the work sets the result or the exception. */
public class TaskSource {
    public final Task2 task = new Task2();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
