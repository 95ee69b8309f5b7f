/*
 * Reads one constraint-state entry from an XML resource: a layout reference plus optional minimum
 * and maximum sizes. The constructor takes the styled attributes from the parser's current
 * element. When the reference points at a layout, it inflates that layout once and copies its
 * constraints into a LayoutConstraints.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintState {
   public float maxHeight;
   public float maxWidth;
   public int layoutId;
   public float minHeight;
   public float minWidth;
   public LayoutConstraints constraintSet;

   public ConstraintState(Context context, XmlResourceParser parser) {
      // NaN marks a bound the XML left out, and -1 marks no layout reference. Each is also the
      // default passed to the typed-array getters, so an attribute without a value keeps it.
      this.maxHeight = Float.NaN;
      this.minHeight = Float.NaN;
      this.maxWidth = Float.NaN;
      this.minWidth = Float.NaN;
      this.layoutId = -1;
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.ATTRIBUTES);
      int indexCount = array.getIndexCount();

      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         // Indexes are positions in StyleableAttrs.ATTRIBUTES: 0 is the layout reference, and 1 to
         // 4 are the min and max width and height.
         if (index == 0) {
            int resourceId = array.getResourceId(index, this.layoutId);
            this.layoutId = resourceId;
            String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
            context.getResources().getResourceName(resourceId);
            // Only a layout resource is inflated, and its root must be a ConstraintLayout or the
            // cast fails; only the copied constraints are kept, not the view.
            if ("layout".equals(resourceTypeName)) {
               this.constraintSet = new LayoutConstraints();
               this.constraintSet.copyFrom((ConstraintLayout)LayoutInflater.from(context).inflate(resourceId, null));
            }
         } else if (index == 1) {
            this.minWidth = array.getDimension(index, this.minWidth);
         } else if (index == 2) {
            this.minHeight = array.getDimension(index, this.minHeight);
         } else if (index == 3) {
            this.maxWidth = array.getDimension(index, this.maxWidth);
         } else if (index == 4) {
            this.maxHeight = array.getDimension(index, this.maxHeight);
         } else {
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      // The typed array must be recycled once every attribute has been read.
      array.recycle();
   }
}
