/*
 * Holds one typed attribute value read from a layout XML element and keeps it in the field that
 * matches its type. parseAttributes reads the element's styled attributes, takes a name and one
 * typed value, and puts a new instance into the caller's map under that name. setValue picks its
 * target field from valueType, so valueType must be set before setValue is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class AttributeValue {
   public int valueType;
   public boolean booleanValue;
   public float floatValue;
   public int intValue;
   public int colorValue;
   public String stringValue;

   /**
    * Copies only the type from other, then stores value under that type; a null other fails at the
    * getClass call.
    */
   public AttributeValue(AttributeValue other, Object value) {
      other.getClass();
      this.valueType = other.valueType;
      this.setValue(value);
   }

   public AttributeValue() {
   }

   public static void parseAttributes(Context context, XmlResourceParser parser, HashMap attributes) {
      TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.CUSTOM_ATTRIBUTE);
      int count = a.getIndexCount();
      String name = null;
      int type = 0;
      Object value = null;

      for(int i = 0; i < count; ++i) {
         int attrIndex = a.getIndex(i);
         // Index 0 is the name with its first letter upper-cased, so "alpha" becomes "Alpha"; each
         // later value index overwrites type and value, so the last one read wins.
         if (attrIndex == 0) {
            name = a.getString(attrIndex);
            if (name != null && name.length() > 0) {
               name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
         } else if (attrIndex == 1) {
            value = a.getBoolean(attrIndex, false);
            type = 6;
         } else if (attrIndex == 3) {
            type = 3;
            value = a.getColor(attrIndex, 0);
         } else if (attrIndex == 2) {
            type = 4;
            value = a.getColor(attrIndex, 0);
         } else if (attrIndex == 7) {
            type = 7;
            // The dimension is scaled by display density through applyDimension, so a dimension of
            // 10 at density 2 becomes 20.
            value = TypedValue.applyDimension(1, a.getDimension(attrIndex, 0.0F), context.getResources().getDisplayMetrics());
         } else if (attrIndex == 4) {
            type = 7;
            value = a.getDimension(attrIndex, 0.0F);
         } else if (attrIndex == 5) {
            type = 2;
            value = a.getFloat(attrIndex, Float.NaN);
         } else if (attrIndex == 6) {
            type = 1;
            value = a.getInteger(attrIndex, -1);
         } else if (attrIndex == 8) {
            type = 5;
            value = a.getString(attrIndex);
         }
      }

      // Nothing is stored without both a name and a value; an entry already in the map under the
      // same name is replaced.
      if (name != null && value != null) {
         AttributeValue attributeValue = new AttributeValue();
         attributeValue.valueType = type;
         attributeValue.setValue(value);
         attributes.put(name, attributeValue);
      }

      a.recycle();
   }

   public final void setValue(Object value) {
      // Cases follow CommonHelper.ordinalOf(valueType), not the raw type numbers; a value of the
      // wrong boxed type throws ClassCastException, and null throws in every unboxing case.
      switch(CommonHelper.ordinalOf(this.valueType)) {
      case 0:
         this.intValue = (Integer)value;
         break;
      case 1:
         this.floatValue = (Float)value;
         break;
      case 2:
      case 3:
         this.colorValue = (Integer)value;
         break;
      case 4:
         this.stringValue = (String)value;
         break;
      case 5:
         this.booleanValue = (Boolean)value;
         break;
      case 6:
         this.floatValue = (Float)value;
         break;
      default:
         break;
      }

   }
}
