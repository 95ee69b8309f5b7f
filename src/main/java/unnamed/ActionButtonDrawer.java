/*
 * Renders and hit-tests a pair of square buttons drawn over a MapView, one built from the add
 * drawable and one from the remove drawable. getBitmap2 lazily builds and caches four bitmaps,
 * each icon in a normal and a pressed version. Building them sets size from the icon width and
 * calls updateSize, which derives the anchor and offset margins from size. getCoordinate turns
 * size, the margins and the view's current width or height into a button's top-left corner, and
 * isHit compares a touch-up point against that square. Size must therefore be set through
 * getBitmap2 before the coordinates mean anything.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.ixnolia.kurye.R;
import org.osmdroid.views.MapView;

public final class ActionButtonDrawer {
    public Bitmap addBitmapNormal;
    public Bitmap addBitmapSelected;
    public final boolean centered = true;
    /**
     * alignX and alignY pass through TextTorrent.indexOf, and getCoordinate handles only the
     * results 0, 1 and 2; any other result throws IllegalArgumentException.
     */
    public final int alignX = 2;
    public final int alignY = 3;
    public final float scaleX = 0.5f;
    public final float scaleY = 0.5f;
    public int size;
    public final MapView view;
    public Paint paint;
    public Bitmap removeBitmapNormal;
    public Bitmap removeBitmapSelected;
    public float xAnchor;
    public float xOffset;
    public float yAnchor;
    public float yOffset;

    public ActionButtonDrawer(MapView mapView) {

        new Point();

        this.view = mapView;
        // size is still 0 here, so all four margins start at 0 until a bitmap is built.
        updateSize();
    }

    /**
     * z picks the button (true shifts the x result past the first button) and z2 picks the axis:
     * true gives x from the view width, false gives y from the height. With position 1 on x, width
     * 1080 and size 36, f5 is 0.5*36/2+36 = 45, giving 495. With z set the result becomes 495 +
     * 0.5*36 + 36 = 549, so the two buttons sit side by side with a gap of half a button.
     */
    public final float getCoordinate(boolean z, boolean z2) {
        float f = 0.0f;
        View view = this.view;
        float f1;
        float f2;
        float scale;
        if (z2) {
            int width = view.getWidth();
            int position = TextTorrent.indexOf(this.alignX);
            float f3;
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        throw new IllegalArgumentException();
                    }
                    float f4 = width - this.xOffset;
                    float f5 = this.size;
                    f3 = f4 - f5 - (this.centered ? this.scaleY * f5 + f5 : f);
                } else {
                    float f4 = width / 2.0f;
                    float f5;
                    if (this.centered) {
                        float f6 = this.size;
                        f5 = this.scaleY * f6 / 2.0f + f6;
                    } else {
                        f5 = this.size / 2.0f;
                    }
                    f3 = f4 - f5;
                }
            } else {
                f3 = this.xAnchor;
            }
            // Only the second button on the x axis is shifted; the first returns the aligned
            // position unchanged.
            if (!this.centered || !z) {
                return f3;
            }
            f1 = this.size;
            f2 = f3 + f1;
            scale = this.scaleY;
        } else {
            int height = view.getHeight();
            int position = TextTorrent.indexOf(this.alignY);
            float f3;
            if (position != 0) {
                float f4;
                if (position != 1) {
                    if (position != 2) {
                        throw new IllegalArgumentException();
                    }
                    float f5 = height - this.yOffset;
                    float f6 = this.size;
                    f4 = f5 - f6;
                    if (!this.centered) {
                        f = this.scaleY * f6 + f6;
                    }
                } else {
                    f4 = height / 2.0f;
                    if (this.centered) {
                        f = this.size / 2.0f;
                    } else {
                        float f5 = this.size;
                        f = f5 + this.scaleY * f5 / 2.0f;
                    }
                }
                f3 = f4 - f;
            } else {
                f3 = this.yAnchor;
            }
            // Because centered is fixed to true, the y coordinate is always returned here, so both
            // buttons share the same row.
            if (this.centered || z) {
                return f3;
            }
            f1 = this.size;
            f2 = f3 + f1;
            scale = this.scaleY;
        }
        return scale * f1 + f2;
    }

    public final Bitmap createBitmap(boolean plus, boolean pressed) {
        Bitmap bitmap = ((BitmapDrawable) this.view.getResources().getDrawable(plus ? R.drawable.sharp_add_black_36 : R.drawable.sharp_remove_black_36)).getBitmap();
        // Each call resets size to this icon's width and recomputes the margins, so the last
        // bitmap created decides size.
        this.size = bitmap.getWidth();
        updateSize();
        Bitmap createBitmap = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint p = new Paint();
        p.setColor(pressed ? -1 : -3355444);
        p.setStyle(Paint.Style.FILL);
        // The fill is drawn first so the icon paints over it; the pressed flag changes only the
        // fill color.
        canvas.drawRect(0.0f, 0.0f, this.size - 1, this.size - 1, p);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        return createBitmap;
    }

    public final Bitmap getBitmap2(boolean plus, boolean pressed) {
        // addBitmapSelected acts as the flag for the whole cache, so all four bitmaps are built
        // together on the first request.
        if (this.addBitmapSelected == null) {
            this.addBitmapSelected = createBitmap(true, true);
            this.addBitmapNormal = createBitmap(true, false);
            this.removeBitmapSelected = createBitmap(false, true);
            this.removeBitmapNormal = createBitmap(false, false);
            this.size = this.addBitmapSelected.getWidth();
            updateSize();
        }
        return plus ? pressed ? this.addBitmapSelected : this.addBitmapNormal : pressed ? this.removeBitmapSelected : this.removeBitmapNormal;
    }

    public final boolean isHit(MotionEvent event, boolean isRemove) {
        // Only ACTION_UP (value 1) counts, so presses and moves never trigger a button.
        if (event.getAction() != 1) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        return ((float) x) >= getCoordinate(isRemove, true) && ((float) x) <= getCoordinate(isRemove, true) + ((float) this.size) && ((float) y) >= getCoordinate(isRemove, false) && ((float) y) <= getCoordinate(isRemove, false) + ((float) this.size);
    }

    public final void updateSize() {
        // scaleX is 0.5, so every margin is half the button size, for example 18 for a 36-pixel
        // icon.
        xAnchor = 0.0f + (this.scaleX * this.size);
        yAnchor = 0.0f + (this.scaleX * this.size);
        xOffset = 0.0f + (this.scaleX * this.size);
        yOffset = 0.0f + (this.scaleX * this.size);
    }
}
