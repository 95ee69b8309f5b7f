/*
 * Holds one fixed version code, compares and hashes instances by that code, and reports a fixed
 * dotted version string.
 */
package unnamed;

public final class ClientVersion implements Comparable {
    public static final ClientVersion CURRENT = new ClientVersion();
    public final int versionCode = 131594;

    @Override
    public final int compareTo(Object other) {
        ClientVersion that = (ClientVersion) other;
        // Every instance carries the same code, so this subtraction always yields zero; a
        // non-ClientVersion argument fails the cast with ClassCastException.
        return this.versionCode - that.versionCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        ClientVersion version = o instanceof ClientVersion ? (ClientVersion)o : null;
        if (version == null) return false;
        return this.versionCode == version.versionCode;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "2.2.10";
    }
}
