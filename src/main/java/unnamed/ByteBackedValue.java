/*
 * Subclasses CreationExtrasMap, passing its byte argument straight to the superclass constructor.
 */
package unnamed;

public final class ByteBackedValue extends CreationExtrasMap {
    public ByteBackedValue(byte b) {
        super(b);
    }
}
