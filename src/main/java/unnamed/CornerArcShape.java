/*
 * Appends a quarter-circle corner to a CornerPath. The arc sweeps 90 degrees from 180 inside a
 * square of side 2 × interpolation × angle at the origin, then the path's end angle and end point
 * are set.
 */
package unnamed;

public final class CornerArcShape extends CornerStyle {
  @Override
  public final void getCornerPath(CornerPath shapePath, float angle, float interpolation) {
    shapePath.addArc(interpolation * angle, 180, 90);
    // Example: interpolation 0.5 and angle 20 give a diameter of 20.
    float diameter = 2 * interpolation * angle;
    ArcShape arcShape = new ArcShape(0, 0, diameter, diameter);
    arcShape.startAngle = 180;
    arcShape.sweepAngle = 90;
    shapePath.arcShapes.add(arcShape);
    ArcPathOperation arcOperation = new ArcPathOperation(arcShape);
    shapePath.addConnection(180);
    shapePath.operations.add(arcOperation);
    shapePath.endAngle = 270;
    float newLeft = 0 + diameter;
    float centerX = (0 + newLeft) * 0.5f;
    float centerY = (0 + newLeft) * 0.5f;
    float radius = (newLeft - 0) / 2;
    // With a diameter of 20 the center is (10, 10) and the radius is 10. cos 270° ≈ 0 and sin 270°
    // = −1, so the end point is about (10, 0), the top of the circle.
    shapePath.endX = (float) Math.cos(Math.toRadians(270)) * radius + centerX;
    shapePath.endY = radius * (float) Math.sin(Math.toRadians(270)) + centerY;
  }
}
