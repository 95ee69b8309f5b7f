/*
 * Shape whose measurement is its inner shape's measurement plus a constant offset, never below
 * zero. Nested offsets are merged into one wrapper, and equals and hashCode both use the inner
 * shape and the offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements Shape {
    public final Shape inner;
    public final float offset;

    public OffsetShape(float f, Shape shape) {
        // Unwraps any chain of OffsetShapes and sums their offsets: OffsetShape(2, OffsetShape(3,
        // s)) stores s with offset 5. Clamping then happens once, so offsets -6 and +3 on a
        // measure of 4 give 1 rather than 3.
        while (shape instanceof OffsetShape) {
            OffsetShape offsetShape = (OffsetShape) shape;
            shape = offsetShape.inner;
            f += offsetShape.offset;
        }
        this.inner = shape;
        this.offset = f;
    }

    @Override // unnamed.Shape
    public final float measure(RectF rectF) {
        return Math.max(0.0f, this.inner.measure(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        return this.inner.equals(offsetShape.inner) && this.offset == offsetShape.offset;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.inner;
        objArr[1] = Float.valueOf(this.offset);
        return Arrays.hashCode(objArr);
    }
}
