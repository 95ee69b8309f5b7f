/*
 * Subclass that only forwards one byte to the AsyncTaskFactory constructor.
 */
package unnamed;

public final class ByteValueType extends AsyncTaskFactory {
    public ByteValueType(byte b) {
        super(b);
    }
}
