/*
 * Builds a closed outline of bounds from four corner styles and sizes. The first loop builds each
 * corner's shape in local coordinates, along with two transforms: one placing the corner at its
 * bounds corner turned in 90-degree steps, and one anchoring the edge that follows. The second
 * loop visits corners 0 to 3 and appends each corner, then a straight edge to the next. Edges that
 * overlap a corner go into a separate path, which is unioned in at the end. An optional listener
 * receives copies of the shadow operations. All paths, matrices and arrays are scratch state
 * reused on every call, so one instance must not serve two calls at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class RoundedCornerPathBuilder {
    public final OutlinePath[] cornerPaths;
    public final Matrix[] edgeMatrices;
    public final Matrix[] cornerMatrices;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path interiorPath;
    public final OutlinePath edge;
    public final float[] tempPoints;
    public final float[] tempPoints2;
    public final Path cornerPath;
    public final Path intersectPath;

    public RoundedCornerPathBuilder() {
        OutlinePath[] paths = new OutlinePath[4];
        this.cornerPaths = paths;
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.interiorPath = new Path();
        this.edge = new OutlinePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.cornerPath = new Path();
        this.intersectPath = new Path();
        for (int i = 0; i < 4; i++) {
            paths[i] = new OutlinePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    public final void buildPath(ShapeAppearanceBuilder shapeAppearance, float interpolation, RectF bounds, PathListener pathListener, Path path) {
        int next;
        // path is owned by the caller and cleared here. edgePath and interiorPath are scratch
        // paths rebuilt on every call.
        path.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path interiorPath = this.interiorPath;
        interiorPath.rewind();
        interiorPath.addRect(bounds, Path.Direction.CW);
        Matrix[] cornerMatrices = this.cornerMatrices;
        float[] points = this.tempPoints;
        OutlinePath[] cornerPaths = this.cornerPaths;
        Matrix[] edgeMatrices = this.edgeMatrices;
        int index = 0;
        while (index < 4) {
            // Index 0 is the top-right corner, 1 bottom-right, 2 bottom-left and 3 top-left, in
            // clockwise order.
            CornerStyle cornerStyle = index != 1 ? index != 2 ? index != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
            OutlinePath cornerOutline = cornerPaths[index];
            cornerStyle.getClass();
            float top = bounds.top;
            cornerStyle.buildCornerPath(cornerOutline, interpolation, (index != 1 ? index != 2 ? index != 3 ? shapeAppearance.topRightSize : shapeAppearance.topLeftSize : shapeAppearance.bottomLeftSize : shapeAppearance.bottomRightSize).getSize(bounds));
            int following = index + 1;
            // Each corner is turned by the next index times 90 degrees: index 0 gives 90, 1 gives
            // 180, 2 gives 270, and 3 gives 0, since 4 % 4 = 0.
            float angle = (following % 4) * 90;
            edgeMatrices[index].reset();
            PointF corner = this.tempPoint;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        float right = bounds.right;
                        corner.set(right, top);
                    } else {
                        float left = bounds.left;
                        corner.set(left, top);
                    }
                } else {
                    float left = bounds.left;
                    float bottom = bounds.bottom;
                    corner.set(left, bottom);
                }
            } else {
                float right = bounds.right;
                float bottom = bounds.bottom;
                corner.set(right, bottom);
            }
            edgeMatrices[index].setTranslate(corner.x, corner.y);
            // Translate followed by preRotate means local points are rotated first, then moved to
            // the bounds corner.
            edgeMatrices[index].preRotate(angle);
            OutlinePath cornerEnd = cornerPaths[index];
            points[0] = cornerEnd.endX;
            points[1] = cornerEnd.endY;
            // This maps the corner's local end point to screen space, where the following edge
            // starts.
            edgeMatrices[index].mapPoints(points);
            cornerMatrices[index].reset();
            cornerMatrices[index].setTranslate(points[0], points[1]);
            // cornerMatrices holds the origin and direction for the edge leaving this corner, with
            // the same rotation as the corner.
            cornerMatrices[index].preRotate(angle);
            index = following;
        }
        int edgeIndex = 0;
        while (edgeIndex < 4) {
            OutlinePath startPath = cornerPaths[edgeIndex];
            startPath.getClass();
            points[0] = 0.0f;
            points[1] = startPath.startY;
            edgeMatrices[edgeIndex].mapPoints(points);
            // Corner 0's start point opens the path. Later corners are joined to the previous edge
            // with a straight line.
            if (edgeIndex == 0) {
                path.moveTo(points[0], points[1]);
            } else {
                path.lineTo(points[0], points[1]);
            }
            cornerPaths[edgeIndex].applyToPath(edgeMatrices[edgeIndex], path);
            if (pathListener != null) {
                OutlinePath shadowPath = cornerPaths[edgeIndex];
                Matrix matrix = edgeMatrices[edgeIndex];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable) pathListener.owner;
                shadowPath.getClass();
                BitSet bitSet = drawable.shadowFlags;
                // Bits 0 to 3 track corner shadows and bits 4 to 7 track edge shadows. The
                // listener's owner must be a ShadowedShapeDrawable.
                bitSet.set(edgeIndex, false);
                ShadowOperation[] cornerShadows = drawable.cornerShadows;
                shadowPath.addConnectingShadow(shadowPath.endShadowAngle);
                // The matrix and the operation list are copied because the scratch matrices and
                // outlines are overwritten on the next pass or call.
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList(shadowPath.shadowOps);
                cornerShadows[edgeIndex] = new PathWithMatrix(operations, matrixCopy);
            }
            next = edgeIndex + 1;
            int nextIndex = next % 4;
            OutlinePath endPath = cornerPaths[edgeIndex];
            points[0] = endPath.endX;
            points[1] = endPath.endY;
            edgeMatrices[edgeIndex].mapPoints(points);
            OutlinePath nextPath = cornerPaths[nextIndex];
            nextPath.getClass();
            float[] nextPoints = this.tempPoints2;
            nextPoints[0] = 0.0f;
            nextPoints[1] = nextPath.startY;
            edgeMatrices[nextIndex].mapPoints(nextPoints);
            // The edge length is the distance from this corner's mapped end to the next corner's
            // mapped start.
            float distance = (float) Math.hypot(points[0] - nextPoints[0], points[1] - nextPoints[1]);
            OutlinePath cornerEnd = cornerPaths[edgeIndex];
            points[0] = cornerEnd.endX;
            points[1] = cornerEnd.endY;
            edgeMatrices[edgeIndex].mapPoints(points);
            if (edgeIndex == 1 || edgeIndex == 3) {
                Math.abs(bounds.centerX() - points[0]);
            } else {
                Math.abs(bounds.centerY() - points[1]);
            }
            OutlinePath edge = this.edge;
            edge.reset(0.0f, 270.0f, 0.0f);
            (edgeIndex != 1 ? edgeIndex != 2 ? edgeIndex != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge).getClass();
            // The edge is shortened by 0.001 and clamped at zero. For example, a distance of 50
            // gives 49.999, and a distance of 0 gives 0, not a negative length.
            edge.lineTo(Math.max(distance - 0.001f, 0.0f), 0.0f);
            Path edgeOutline = this.cornerPath;
            edgeOutline.reset();
            edge.applyToPath(cornerMatrices[edgeIndex], edgeOutline);
            // An edge that touches neither neighbouring corner goes straight into path. Otherwise
            // it is drawn, with its own moveTo, into edgePath for the later union.
            if (!intersectsCorner(edgeOutline, edgeIndex) && !intersectsCorner(edgeOutline, nextIndex)) {
                edge.applyToPath(cornerMatrices[edgeIndex], path);
            } else {
                edgeOutline.op(edgeOutline, interiorPath, Path.Op.DIFFERENCE);
                points[0] = 0.0f;
                points[1] = edge.startY;
                cornerMatrices[edgeIndex].mapPoints(points);
                edgePath.moveTo(points[0], points[1]);
                edge.applyToPath(cornerMatrices[edgeIndex], edgePath);
            }
            if (pathListener != null) {
                Matrix matrix = cornerMatrices[edgeIndex];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable) pathListener.owner;
                // Edge shadow bits are offset by 4. For example, edge 2 clears bit 6.
                drawable.shadowFlags.set(edgeIndex + 4, false);
                ShadowOperation[] edgeShadows = drawable.edgeShadows;
                edge.addConnectingShadow(edge.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList(edge.shadowOps);
                edgeShadows[edgeIndex] = new PathWithMatrix(operations, matrixCopy);
            }
            edgeIndex = next;
        }
        path.close();
        edgePath.close();
        // The union runs only when at least one edge was diverted into edgePath.
        if (edgePath.isEmpty()) {
            return;
        }
        path.op(edgePath, Path.Op.UNION);
    }

    /**
     * Returns true when path overlaps the outline of corner index. It intersects path in place, so
     * the caller's path is changed by the test.
     */
    public final boolean intersectsCorner(Path path, int index) {
        Path cornerOutline = this.intersectPath;
        cornerOutline.reset();
        // The corner outline is rebuilt in the shared intersectPath using the same transform
        // buildPath uses.
        this.cornerPaths[index].applyToPath(this.edgeMatrices[index], cornerOutline);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerOutline.computeBounds(bounds, true);
        path.op(cornerOutline, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        // A non-empty bounds rectangle for the intersection counts as overlap.
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }
}
