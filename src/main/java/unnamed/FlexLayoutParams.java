/*
 * Layout parameters that add per-child fields to LinearLayoutParams: a span, extra width, and
 * pinned-end, stretch and edge flags. Each constructor only forwards to the matching superclass
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends LinearLayoutParams {
   public boolean pinnedEnd;
   public int cellSpan;
   public int extraWidth;
   public boolean stretchable;
   public boolean keepEdges;
   public boolean stretched;

   public FlexLayoutParams(int width, int height) {
      super(width, height);
   }

   public FlexLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FlexLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
