/*
 * Holds a start point and an end PathPoint and reports the segment's angle in degrees.
 */
package unnamed;

public final class LineAngle extends ShapeOperation {

    public final PathPoint endPoint;
    public final float startX;
    public final float startY;

    public LineAngle(PathPoint endPoint, float startX, float startY) {
        this.endPoint = endPoint;
        this.startX = startX;
        this.startY = startY;
    }

    public final float angleDegrees() {
        // atan of dy/dx keeps results in -90..90, so end (1,1) from start (0,0) and end (-1,-1)
        // both give 45; a vertical segment gives ±90, and identical points give NaN.
        return (float) Math.toDegrees(Math.atan((this.endPoint.y - this.startY) / (this.endPoint.x - this.startX)));
    }
}
