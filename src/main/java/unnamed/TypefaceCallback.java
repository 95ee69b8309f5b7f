/*
 * Font-load callback shared by two kinds of target, chosen by type: type 0 targets a Chip, and any
 * other type targets a TextMeasureHelper that holds its drawable by reference. Both paths make the
 * target measure its text again and redraw once the typeface outcome is known.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallback extends ResourceUtils {
   public final byte type;
   public final Object target;

   public TypefaceCallback(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   private final void dispatchInit(int value) {
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      // A failure is ignored for the chip. For the helper, the text width is marked dirty, and the
      // drawable, if still referenced, is told its text size changed and is redrawn.
      switch (this.type) {
         case 0: 
            return;
         default:
            TextMeasureHelper helper = (TextMeasureHelper)this.target;
            helper.textWidthDirty = true;
            ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)helper.drawableRef.get();
            // The drawable may already be gone from the reference, in which case only the dirty
            // flag is set.
            if (drawable != null) {
               drawable.onTextSizeChanged();
               drawable.invalidateSelf();
            }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
      byte currentType = this.type;
      Object currentTarget = this.target;
      switch (currentType) {
         case 0: 
            Chip chip = (Chip)currentTarget;
            ChipBackgroundDrawable chipDrawable = chip.g;
            CharSequence text;
            // The text is set again, taken from the drawable when it draws the text itself, and
            // then the chip relays out and redraws with the new typeface.
            if (chipDrawable.shouldDrawText) {
               text = chipDrawable.text;
            } else {
               text = chip.getText();
            }

            chip.setText(text);
            chip.requestLayout();
            chip.invalidate();
            break;
         default:
            // A font resolved synchronously skips the update, so only fonts that arrive later mark
            // the width dirty and trigger a redraw.
            if (!fontResolvedSynchronously) {
               TextMeasureHelper helper = (TextMeasureHelper)currentTarget;
               helper.textWidthDirty = true;
               ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)helper.drawableRef.get();
               if (drawable != null) {
                  drawable.onTextSizeChanged();
                  drawable.invalidateSelf();
               }
            }
      }
   }
}
