/*
 * Declares getting and setting a button's tint colour list and setting its blend mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTint {
   ColorStateList getSupportButtonTintList();
   void setSupportButtonTintList(ColorStateList tint);
   void setSupportButtonTintMode(PorterDuff.Mode mode);
}
