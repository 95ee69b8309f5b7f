/*
 * A custom view keeps one Path for the whole signature. Touch-down starts a stroke, moves extend
 * it, and every event redraws the full path over the white background. The empty flag turns false
 * on the first move, so code reading the pad can tell whether anything was signed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;


/**
 * A white pad the customer signs on with a finger (delivery proof); the signature is read as a
 * base64 PNG.
 */
public final class SignaturePadView extends View {
    public static final int DEFAULT_FLAG = 0;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean empty = true;

    public SignaturePadView(Context context) {
        super(context);
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke width is 4 dp converted to pixels, e.g. 12 px at density 3; round caps and
        // joins smooth the turns.
        this.paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(-1);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent from taking over the gesture while the finger signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each touch-down begins a new sub-path, so separate strokes are not joined by a
                // line.
                this.path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                this.path.lineTo(event.getX(), event.getY());
                // A tap with no move leaves empty true, since moveTo alone draws nothing.
                this.empty = false;
                break;
            default:
                break;
        }
        // Every action, including up and cancel, triggers a redraw, and returning true keeps the
        // rest of the gesture coming to this view.
        invalidate();
        return true;
    }
}
