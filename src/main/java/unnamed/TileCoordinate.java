/*
 * Immutable pair of tile indices that can serve as a hash key. The constructor limits each index
 * to 0 to 32766, so both fit in 16 bits.
 */
package unnamed;

public final class TileCoordinate {
    public final int tileX;
    public final int tileY;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TileCoordinate)) {
            return false;
        }
        TileCoordinate tileCoordinate = (TileCoordinate) o;
        return tileCoordinate.tileX == this.tileX && tileCoordinate.tileY == this.tileY;
    }

    @Override
    public final int hashCode() {
        int i = this.tileX;
        // x goes in the upper 16 bits and y in the lower 16. For example, (3, 5) hashes to 3<<16 |
        // 5 = 196613. The constructor's range check keeps the two halves apart, so distinct
        // coordinates get distinct hashes.
        return this.tileY | (i << 16);
    }

    @Override
    public final String toString() {
        return this.tileX + "" + this.tileY;
    }

    public TileCoordinate(int x, int y) {
        if (x >= 32767 || x < 0) {
            throw new IllegalArgumentException();
        }
        if (y >= 32767 || y < 0) {
            throw new IllegalArgumentException();
        }
        this.tileX = x;
        this.tileY = y;
    }
}
