/*
 * Wraps a thrown error so that it can be stored where a value would go, and found again with
 * instanceof.
 */
package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a guarded call (Kotlin's Result.Failure): code that catches a throwable
 * stores one of these in place of the value and later tests for it with instanceof.
 */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Two failures are equal when their exceptions are equal by Intrinsics.areEqual.
        return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        // The hash comes from the exception alone, which matches equals.
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
