/*
 * Holds a shape's four corners, four edge sizes and four corner treatments, and builds rt0 objects
 * from theme attributes or as a copy of this one. fromStyleAttributes reads two resource ids from
 * a view's style and passes them to fromThemeAttributes. That method layers the ids as theme
 * overlays, reads corner families and edge sizes with fallbacks, and fills an rt0. isRoundRect
 * tests the current fields against the kinds of values the no-argument constructor sets.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Corner treatments, corner sizes and edge treatments of a shape.
 */
public final class ShapeAppearanceBuilder {

  public hm topLeftCorner;
  public hm topRightCorner;
  public hm bottomRightCorner;
  public hm bottomLeftCorner;
  public EdgeSize topEdge;
  public EdgeSize rightEdge;
  public EdgeSize bottomEdge;
  public EdgeSize leftEdge;
  public dq topLeftCornerTreatment;
  public dq topRightCornerTreatment;
  public dq bottomRightCornerTreatment;
  public dq bottomLeftCornerTreatment;

  /**
   * Defaults are CornerArcShape corners, zero-size FixedEdgeSize edges and dq treatments built
   * with byte 0.
   */
  public ShapeAppearanceBuilder() {
    topLeftCorner = new CornerArcShape();
    topRightCorner = new CornerArcShape();
    bottomRightCorner = new CornerArcShape();
    bottomLeftCorner = new CornerArcShape();
    topEdge = new FixedEdgeSize(0.0F);
    rightEdge = new FixedEdgeSize(0.0F);
    bottomEdge = new FixedEdgeSize(0.0F);
    leftEdge = new FixedEdgeSize(0.0F);
    topLeftCornerTreatment = new dq((byte) 0);
    topRightCornerTreatment = new dq((byte) 0);
    bottomRightCornerTreatment = new dq((byte) 0);
    bottomLeftCornerTreatment = new dq((byte) 0);
  }

  public static rt0 fromThemeAttributes(
      Context context, int materialShapePrefix, int defaultCornerSize, FixedEdgeSize defaultEdgeSize) {
    // Create wrappedContext with shape style prefix and resolve attributes
    Context wrappedContext = new ContextThemeWrapper(context, materialShapePrefix);
    // A zero second id adds no overlay; a non-zero one is layered over the first, so its values
    // take precedence.
    if (defaultCornerSize != 0) {
      wrappedContext = new ContextThemeWrapper(wrappedContext, defaultCornerSize);
    }
    TypedArray a =
        wrappedContext.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
    rt0 m = null;
    try {
      var cornerFamily = a.getInt(0, 0);
      // Index 0 is the fallback for all four corner families: if index 0 holds 1 and index 4 is
      // unset, the top-end family is also 1.
      var shapeFamilyDefault = a.getInt(3, cornerFamily);
      var shapeFamilyTopEnd = a.getInt(4, cornerFamily);
      var shapeFamilyBottomEnd = a.getInt(2, cornerFamily);
      var shapeFamilyBottomStart = a.getInt(1, cornerFamily);
      // Edge sizes fall back in two steps: index 5 defaults to the passed size, and indexes 6 to 9
      // default to index 5.
      EdgeSize baseEdgeSize = getEdgeSize(a, 5, defaultEdgeSize);
      EdgeSize topEdgeSize = getEdgeSize(a, 8, baseEdgeSize);
      EdgeSize endEdgeSize = getEdgeSize(a, 9, baseEdgeSize);
      EdgeSize bottomEdgeSize = getEdgeSize(a, 7, baseEdgeSize);
      EdgeSize startEdgeSize = getEdgeSize(a, 6, baseEdgeSize);

      m = new rt0();
      // Each family number becomes a corner object through Utils.createStrategy; the treatment
      // fields are not set here.
      m.topLeftCorner = Utils.createStrategy(shapeFamilyDefault);
      m.topEdge = topEdgeSize;
      m.topRightCorner = Utils.createStrategy(shapeFamilyTopEnd);
      m.rightEdge = endEdgeSize;
      m.bottomRightCorner = Utils.createStrategy(shapeFamilyBottomEnd);
      m.bottomEdge = bottomEdgeSize;
      m.bottomLeftCorner = Utils.createStrategy(shapeFamilyBottomStart);
      m.leftEdge = startEdgeSize;
    } finally {
      // The array is recycled even when reading throws; in that case the exception propagates and
      // no null is returned.
      a.recycle();
    }
    return m;
  }

  /** Creates a builder based on shapeAppearance or shapeAppearanceOverlay. */
  public static rt0 fromStyleAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    FixedEdgeSize defaultEdgeSize = new FixedEdgeSize(0.0F);
    TypedArray markupArguments =
        context.obtainStyledAttributes(attrs, Styleables.SHAPE_STYLE, defStyleAttr, defStyleRes);
    // Both ids default to 0 when absent; the first becomes the base overlay and the second the
    // optional extra one.
    int markupTheme = markupArguments.getResourceId(0, 0);
    int markupAppearance = markupArguments.getResourceId(1, 0);
    // Recycled before fromThemeAttributes makes its own styled-attribute read.
    markupArguments.recycle();

    return fromThemeAttributes(context, markupTheme, markupAppearance, defaultEdgeSize);
  }

  public static EdgeSize getEdgeSize(
      TypedArray a, int index, EdgeSize defaultValue) {
    var value = a.peekValue(index);
    if (value != null) {
      // Type 5 is TypedValue.TYPE_DIMENSION, which is converted to whole pixels for the current
      // display metrics.
      if (value.type == 5) {
        return new FixedEdgeSize(TypedValue.complexToDimensionPixelSize(value.data,
            a.getResources().getDisplayMetrics()));
      } else if (value.type == 6) {
        return new RelativeEdgeSize(
                value.getFraction(1.0f, 1.0f));
      }
    }
    // Any other type, or no value at the index, keeps the default.
    return defaultValue;
  }

  /**
   * Returns whether all edge treatments are the default ones, all corners are rounded and all
   * corner sizes are equal.
   */
  public boolean isRoundRect(RectF bounds) {
    boolean allAnglesAreLines = false;
    boolean allEdgesAreCircles = false;

    // This is an exact class comparison, so a subclass of dq fails the test.
    if (bottomLeftCornerTreatment.getClass().equals(dq.class)
        && topRightCornerTreatment.getClass().equals(dq.class)
        && topLeftCornerTreatment.getClass().equals(dq.class)
        && bottomRightCornerTreatment.getClass().equals(dq.class)) {
      allAnglesAreLines = true;
    }

    var topEdgeSize = topEdge.getCornerSize(bounds);
    // Sizes are compared with == for the given bounds, so they must match exactly.
    if (rightEdge.getCornerSize(bounds) == topEdgeSize
        && leftEdge.getCornerSize(bounds) == topEdgeSize
        && bottomEdge.getCornerSize(bounds) == topEdgeSize) {

      allEdgesAreCircles = true;
    }
    boolean allCornersAreArcs = false;
    // Corners are checked with instanceof, so subclasses of CornerArcShape pass here, unlike the
    // treatment check above.
    if (topRightCorner instanceof CornerArcShape
        && topLeftCorner instanceof CornerArcShape
        && bottomRightCorner instanceof CornerArcShape
        && bottomLeftCorner instanceof CornerArcShape) {
      allCornersAreArcs = true;
    }

    return allAnglesAreLines && allEdgesAreCircles && allCornersAreArcs;
  }

  /**
   * Returns a new builder holding the current corners and edges.
   */
  public rt0 toBuilder() {
    // Fields are assigned by reference, so the new builder shares the same corner, edge and
    // treatment objects with this one.
    var builder = new rt0(0);
    builder.topLeftCorner = topLeftCorner;
    builder.topRightCorner = topRightCorner;
    builder.bottomRightCorner = bottomRightCorner;
    builder.bottomLeftCorner = bottomLeftCorner;
    builder.topEdge = topEdge;
    builder.rightEdge = rightEdge;
    builder.bottomEdge = bottomEdge;
    builder.leftEdge = leftEdge;

    builder.topLeftCornerTreatment = topLeftCornerTreatment;
    builder.topRightCornerTreatment = topRightCornerTreatment;
    builder.bottomRightCornerTreatment = bottomRightCornerTreatment;
    builder.bottomLeftCornerTreatment = bottomLeftCornerTreatment;
    return builder;
  }

  /**
   * Leaves every field null, unlike the no-argument constructor.
   */
  public ShapeAppearanceBuilder(int ignored) {}
}
