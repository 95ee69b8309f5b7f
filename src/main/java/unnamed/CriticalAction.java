/*
 * An implementation takes two untyped arguments and returns one untyped result.
 */
package unnamed;

/** A function of two arguments (a Kotlin (T, U) -> R). */
public interface CriticalAction {
    Object invoke(Object first, Object second);
}
