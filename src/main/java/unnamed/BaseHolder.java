/*
 * Abstract base type that adds no members of its own to Utils.
 */
package unnamed;

public abstract class BaseHolder extends Utils {
}
