/*
 * Mutable pair of long coordinates with value equality and a "PointL(x, y)" text form.
 */
package unnamed;

public final class LongPoint
{
    public long xCoord;
    public long yCoord;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongPoint)) {
            return false;
        }
        // Equal only to another LongPoint whose two coordinates both match.
        return this.xCoord == ((LongPoint) other).xCoord
                && this.yCoord == ((LongPoint) other).yCoord;
    }

    @Override
    public final String toString()
    {
        return CommonHelper.appendAndBuild(new StringBuilder("PointL(").append(this.xCoord).append(", "), this.yCoord, ")");
    }
}
