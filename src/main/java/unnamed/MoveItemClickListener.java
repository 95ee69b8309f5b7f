/*
 * Click listener for a row in PaketlerimActivity that asks the activity to move the item at
 * position one step: kind 0 moves it to position - 1, and any other kind to position + 1.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.PaketlerimActivity;

import java.util.List;

public final class MoveItemClickListener implements View.OnClickListener {
   public final byte kind;
   public final PaketlerimActivity activity;
   public final List list;
   public final int position;


   public MoveItemClickListener(PaketlerimActivity activity, List list, int position, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.list = list;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      int position = this.position;
      List list = this.list;
      PaketlerimActivity activity = this.activity;
      int flag;
      switch(kind) {
      case 0:
         flag = PaketlerimActivity.DEFAULT_FLAG;
         // For position 2, kind 0 calls reorderPackets(list, 2, 1); no bounds check happens here,
         // so position 0 passes -1 on to reorderPackets.
         activity.reorderPackets(list, position, position - 1);
         break;
      default:
         flag = PaketlerimActivity.DEFAULT_FLAG;
         activity.reorderPackets(list, position, position + 1);
      }

   }
}
