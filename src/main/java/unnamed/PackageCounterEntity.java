/*
 * Holds one counted package row in memory, built from a time and a distance, with a defaults mask
 * able to force the distance to zero.
 */
package unnamed;

/**
 * One entry of the local table paket_sayac_kayitlari: a counted package, its time and distance.
 */
public final class PackageCounterEntity {
    public final int id;
    public final long zaman;
    public final double mesafeKm;

    /** A new entry. Bit 2 of the defaults mask gives mesafeKm its default, 0. */
    public PackageCounterEntity(long zaman, double mesafeKm, int defaultsMask) {
        this.id = 0;
        this.zaman = zaman;
        // Mask 4 or 6 gives 0.0 whatever mesafeKm was passed; mask 0 or 1 keeps the value given.
        this.mesafeKm = (defaultsMask & 0x4) != 0 ? 0.0 : mesafeKm;
    }
}
