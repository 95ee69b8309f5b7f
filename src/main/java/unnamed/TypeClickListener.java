/*
 * Forwards a click to ActionDispatcher.invoke with a fixed string chosen by mode: 0 sends
 * "siparis", and any other value sends "kargo".
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.PaketIlanlariActivity;

public final class TypeClickListener implements View.OnClickListener {
    public final byte mode;
    public final ActionDispatcher owner;

    public TypeClickListener(ActionDispatcher dispatcher, byte mode) {
        this.mode = mode;
        this.owner = dispatcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDispatcher owner = this.owner;
        switch (this.mode) {
            case 0: {
                int marker = PaketIlanlariActivity.staticMarker;
                owner.invoke("siparis");
                return;
            }
            // Every nonzero mode, not just 1, lands here.
            default: {
                int marker = PaketIlanlariActivity.staticMarker;
                owner.invoke("kargo");
                return;
            }
        }
    }
}
