/*
 * Holds a single Class reference, set once at construction, in a public field.
 */
package unnamed;

public final class ClassRef {
    public final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }
}
