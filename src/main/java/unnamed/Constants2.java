/*
 * Holds one integer constant, zero, assigned in a static initializer.
 */
package unnamed;

import java.util.HashMap;

public abstract class Constants2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new HashMap<>();
    }
}
