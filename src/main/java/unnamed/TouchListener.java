/*
 * Passes every touch event of a view straight to one GestureDetector.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands the touches of the "Bilgi Akışı" ticker to its gesture detector. */
public final class TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final byte kind;

    public TouchListener(GestureDetector detector, byte kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The detector's result is returned, so touches that form no gesture are not consumed and
        // reach the view's other handlers.
        return detector.onTouchEvent(event);
    }
}
