/*
 * An immutable pair of network type and mobile subtype, where either may be null, compared and
 * hashed field by field. equals accepts any NetworkConnectionInfo but casts it to this class
 * before reading the fields. hashCode mixes the two field hashes with the multiplier 1000003, so
 * values that are equal also hash equally.
 */
package unnamed;

public final class NetworkConnectionInfoValue extends NetworkConnectionInfo {
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    public NetworkConnectionInfoValue(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkConnectionInfo) {
            NetworkConnectionInfoValue other = (NetworkConnectionInfoValue) (NetworkConnectionInfo) obj;
            NetworkType ownNetworkType = this.networkType;
            // This comparison is null-safe: two null network types count as equal, and null
            // against non-null does not. The mobile subtype check below follows the same rule.
            if (ownNetworkType == null ? other.networkType == null : ownNetworkType.equals(other.networkType)) {
                MobileSubtype ownMobileSubtype = this.mobileSubtype;
                if (ownMobileSubtype == null ? other.mobileSubtype == null : ownMobileSubtype.equals(other.mobileSubtype)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        NetworkType ownNetworkType = this.networkType;
        int i2 = 0;
        if (ownNetworkType == null) {
            i = 0;
        } else {
            i = ownNetworkType.hashCode();
        }
        MobileSubtype ownMobileSubtype = this.mobileSubtype;
        if (ownMobileSubtype != null) {
            i2 = ownMobileSubtype.hashCode();
        }
        // Worked example: with both fields null, the result is ((0 ^ 1000003) * 1000003) ^ 0, so
        // every such instance hashes alike; int overflow in the multiply is expected and harmless.
        return ((i ^ 1000003) * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a missing field as "null" instead of throwing.
        return "NetworkConnectionInfo{networkType=" + String.valueOf(this.networkType) + ", mobileSubtype=" + String.valueOf(this.mobileSubtype) + "}";
    }
}
