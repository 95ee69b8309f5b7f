/*
 * Single-method function type: takes one value, returns one value.
 */
package unnamed;

/** A function of one argument (a Kotlin (T) -> R). */
public interface ResultCallback3 {
    Object invoke(Object value);
}
