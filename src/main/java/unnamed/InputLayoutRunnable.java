/*
 * Deferred action on a TextInputLayout chosen by mode. Mode 0 clicks the view held in e.i and
 * snaps its drawables to their current state without animating; any other mode requests a layout
 * of f.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutRunnable implements Runnable {
   public final byte mode;
   public final TextInputLayout layout;

   public InputLayoutRunnable(TextInputLayout layout, byte mode) {
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         View view = this.layout.e.i;
         view.performClick();
         view.jumpDrawablesToCurrentState();
         break;
      default:
         this.layout.f.requestLayout();
      }

   }
}
