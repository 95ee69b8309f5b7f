/*
 * Wraps another KeyListener and passes every call straight to it, except key-down for delete and
 * forward delete. Those first go to Api.handleDeleteKey. If that reports the key handled, meta-key
 * state is adjusted and the event is consumed; otherwise the delegate still receives the key.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable text, int states) {
        this.delegate.clearMetaKeyState(view, text, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // 67: DEL, 112: FORWARD_DEL
        boolean handled = false;
        // Forward delete passes true as the third argument and plain delete passes false. Any
        // other key skips handleDeleteKey and leaves handled false.
        if (keyCode != 67) {
            if (keyCode == 112) {
                handled = Api.handleDeleteKey(text, event, true);
            }
        } else {
            handled = Api.handleDeleteKey(text, event, false);
        }

        if (handled) {
            // Does what a KeyListener does after consuming a key: one-shot meta states, such as a
            // single press of shift, are released.
            MetaKeyKeyListener.adjustMetaAfterKeypress(text);
            return true;
        }

        return this.delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }
}
