/*
 * Runnable that performs one queued call chosen by type: type 0 passes the stored byte to
 * Utils.applyArgument, and every other type treats the target as a SideSheetBehavior and applies
 * the byte to its view when one is present.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredAction implements Runnable {

    public final byte type;
    public final Object target;
    public final byte argument;

    public DeferredAction(Object target, int argument, byte type) {
        this.type = type;
        this.target = target;
        // The int is narrowed to a byte, so values outside -128..127 wrap; for example, 300 is
        // stored as 44.
        this.argument = (byte) argument;
    }

    @Override
    public void run() {
        var type = this.type;
        var argument = this.argument;
        var target = this.target;
        switch (type) {
            case 0 -> ((Utils) target).applyArgument(argument);
            default -> {
                // Settle the side sheet to the given state if its view is still attached
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.o.get();
                if (view != null) {
                    behavior.t(view, argument, false);
                }
            }
        }
    }
}
