/*
 * Reads four styled attributes from an AttributeSet into public fields, and a field keeps its
 * current value when its attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewAttributes {
   public float alpha;
   public float scale;
   public int flags;
   public int mode;

   public final void load(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, Styleable.ATTRS);
      int count = array.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int attr = array.getIndex(i);
         // Only attributes present in attrs are visited, and indices other than 0, 1, 3 and 4 are
         // ignored.
         if(attr == 1) {
            this.alpha = array.getFloat(attr, this.alpha);
         } else {
            int value;
            if(attr == 0) {
               value = array.getInt(attr, this.mode);
               this.mode = value;
               // The raw int indexes ModeTable.VALUES, so 2 stores ModeTable.VALUES[2]; the
               // previous mode serves as the fallback index.
               this.mode = ModeTable.VALUES[value];
            } else if(attr == 4) {
               this.flags = array.getInt(attr, this.flags);
            } else if(attr == 3) {
               this.scale = array.getFloat(attr, this.scale);
            }
         }
      }

      // recycle releases the TypedArray, so it must come after the last read.
      array.recycle();
   }
}
