/*
 * A stateless Serializable type with a shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class UnitSerializable implements Serializable {
    public static final UnitSerializable INSTANCE = new UnitSerializable();
}
