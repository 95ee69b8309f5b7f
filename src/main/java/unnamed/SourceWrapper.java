/*
 * Builder subclass that passes a kn1 message to GeneratedBuilderBase and implements jo1.
 */
package unnamed;

public final class SourceWrapper extends GeneratedBuilderBase implements jo1 {
    public SourceWrapper(kn1 message) {
        super(message);
    }
}
