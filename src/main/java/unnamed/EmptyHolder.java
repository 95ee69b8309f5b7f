/*
 * Holds one shared RoundedCornerPathBuilder, created when the class loads.
 */
package unnamed;

public abstract class EmptyHolder {
    public static final RoundedCornerPathBuilder EMPTY = new RoundedCornerPathBuilder();
}
