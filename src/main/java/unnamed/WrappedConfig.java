/*
 * Subclasses x11 without adding members; its two constructors forward to the matching x11
 * constructors.
 */
package unnamed;

public final class WrappedConfig extends x11 {

    public WrappedConfig() {

    }

    public WrappedConfig(x11 config) {
        super(config);
    }
}
