/*
 * Lets code without a throws clause throw a checked IOException, so that the task around it fails
 * with that exception.
 */
package unnamed;

import java.io.IOException;

/**
 * Throws the IOException of a failed service call from code that declares no checked exceptions,
 * so that the task it runs in fails with that IOException.
 */
public final class Failures {

    private Failures() {
    }

    public static void raise(String message) {
        // The type argument RuntimeException makes the call compile without a throws clause; at
        // run time the IOException itself is thrown.
        Failures.<RuntimeException>sneakyThrow(new IOException(message));
    }

    private static <E extends Throwable> void sneakyThrow(Throwable error) throws E {
        // The cast to E is erased, so the original Throwable is thrown unchanged.
        throw (E) error;
    }
}
