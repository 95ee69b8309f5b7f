/*
 * A click listener bound to an activity and an item id. Variant 0 calls yanitMesaji with true, and
 * every other variant calls it with false.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.MesailerActivity;

public final class MesailerClickListener implements View.OnClickListener {
   public final byte variant;
   public final MesailerActivity activity;
   public final long itemId;

   public MesailerClickListener(MesailerActivity activity, long itemId, byte variant) {
      this.variant = variant;
      this.activity = activity;
      this.itemId = itemId;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      long itemId = this.itemId;
      MesailerActivity activity = this.activity;
      switch (variant) {
         case 0: {
            int state = MesailerActivity.staticState;
            activity.yanitMesaji(itemId, true);
            return;
         }
         default: {
            int state = MesailerActivity.staticState;
            activity.yanitMesaji(itemId, false);
         }
      }
   }
}
