/*
 * Holds a feature's name and version; toString prints them as name, " v", version, so version 3
 * ends in " v3".
 */
package unnamed;

/** A named Play services API feature with its version (the library's Feature), as the copies use it. */
public final class TelemetryKey {
    public final long version;
    public final String name;

    public TelemetryKey(long version, String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name + " v" + version;
    }
}
