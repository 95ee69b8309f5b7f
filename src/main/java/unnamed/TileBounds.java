/*
 * A mutable holder pairing a source Tile with four int edges.
 */
package unnamed;

public final class TileBounds {
    public Tile source;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
