/*
 * Wraps a screen's window callback so every event still reaches it, while each touch-down stamps
 * RgbEffects. adjustTimestamp first folds any finished pause into that clock. A new pause start is
 * recorded only when none is pending, and lastTime always marks the latest touch.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

/**
 * Passes every window callback on to the screen's own callback (appcompat's wrapper), and notes
 * each touch: the moving colours (RgbEffects) stand still for 10 s after the last touch, so that
 * what is touched can be read.
 */
public final class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {

    public WindowCallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so a drag stamps the time once, when its first finger lands.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // Folds a finished pause into the clock first; a new pause starts at the shown time.
            RgbEffects.adjustTimestamp(now);
            // A nonzero pendingDelta means a pause is already running, and its start is kept.
            if (RgbEffects.pendingDelta == 0) {
                RgbEffects.pendingDelta = now;
            }
            RgbEffects.lastTime = now;
        }
        // The event is always passed on with the wrapped result returned, so touches are never
        // consumed here.
        return super.dispatchTouchEvent(event);
    }
}
