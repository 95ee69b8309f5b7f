/*
 * Checked IOException for the case where a flat byte array runs out of room during an encode. Two
 * constructors wrap the original IndexOutOfBoundsException as the cause; the third takes a
 * free-form message with no cause.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        // Appends the caller's detail to the fixed message, so the text reads as the base sentence
        // followed by the detail.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }

    public OutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutOfSpaceException(String str) {
        super(str);
    }
}
