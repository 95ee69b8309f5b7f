/*
 * The no-argument callback type used for completion steps.
 */
package unnamed;

/** A function of no argument (a Kotlin () -> R). */
public interface Task {
    Object invoke();
}
