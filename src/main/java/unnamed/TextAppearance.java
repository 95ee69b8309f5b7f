/*
 * Reads a text appearance style once into fields and later applies it to a TextPaint. The font is
 * resolved lazily: getFont loads the font resource synchronously, createFallbackFont supplies a
 * typeface from the family name or a generic family, and fetchFontAsync loads the font in the
 * background and reports through a callback. font and fontResolved are shared by these paths, and
 * once fontResolved is true getFont returns the cached font without loading again. applyToPaint
 * sets colour and shadow on top of applyMeasureState, which sets typeface, faked styles, size and
 * letter spacing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
   public Typeface font;
   public boolean fontResolved = false;
   public final int fontResId;
   public final String fontFamilyName;
   public final int textStyle;
   public float textSize;
   public final ColorStateList textColor;
   public final float letterSpacing;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final boolean hasLetterSpacing;
   public final int fontFamily;
   public final ColorStateList shadowColor;

   /**
    * Attribute indexes refer to StyleableIds.TEXT_APPEARANCE_ATTRS, and each TypedArray is
    * recycled as soon as its values are read, as the platform requires.
    */
   public TextAppearance(Context ctx, int textAppearanceResId) {
      TypedArray styledAttrs = ctx.obtainStyledAttributes(textAppearanceResId, StyleableIds.TEXT_APPEARANCE_ATTRS);
      textSize = styledAttrs.getDimension(0, 0.0F);
      textColor = ThemeUtils.getColorStateList(ctx, styledAttrs, 3);
      ThemeUtils.getColorStateList(ctx, styledAttrs, 4);
      ThemeUtils.getColorStateList(ctx, styledAttrs, 5);
      textStyle = styledAttrs.getInt(2, 0);
      // Defaults to 1, which createFallbackFont turns into sans-serif.
      fontFamily = styledAttrs.getInt(1, 1);
      // The font comes from index 12 when that attribute is set, otherwise from index 10, and both
      // the resource id and the family string are read from the chosen index.
      int fontAttr = 12;
      if (!styledAttrs.hasValue(12)) {
         fontAttr = 10;
      }

      fontResId = styledAttrs.getResourceId(fontAttr, 0);
      fontFamilyName = styledAttrs.getString(fontAttr);
      styledAttrs.getBoolean(14, false);
      shadowColor = ThemeUtils.getColorStateList(ctx, styledAttrs, 6);
      shadowDx = styledAttrs.getFloat(7, 0.0F);
      shadowDy = styledAttrs.getFloat(8, 0.0F);
      shadowRadius = styledAttrs.getFloat(9, 0.0F);
      styledAttrs.recycle();
      TypedArray spacingAttrs = ctx.obtainStyledAttributes(textAppearanceResId, StyleableIds.LETTER_SPACING_ATTRS);
      hasLetterSpacing = spacingAttrs.hasValue(0);
      letterSpacing = spacingAttrs.getFloat(0, 0.0F);
      spacingAttrs.recycle();
   }

   public final void createFallbackFont() {
      Typeface current = font;
      // Priority is an already set font, then the named family in textStyle, then a generic family
      // chosen by fontFamily; e.g. fontFamily 3 with no name gives monospace, and an unknown code
      // gives the default face.
      if (current == null && fontFamilyName != null) {
         current = Typeface.create(fontFamilyName, textStyle);
         font = current;
      }
      if (current == null) {
         Typeface base;
         switch (fontFamily) {
         case 1:
            base = Typeface.SANS_SERIF;
            break;
         case 2:
            base = Typeface.SERIF;
            break;
         case 3:
            base = Typeface.MONOSPACE;
            break;
         default:
            base = Typeface.DEFAULT;
            break;
         }
         font = Typeface.create(base, textStyle);
      }
   }

   public final Typeface getFont(Context context) {
      if (fontResolved) {
         return font;
      }
      // Restricted contexts skip the resource and go straight to the fallback.
      if (!context.isRestricted()) {
         try {
            Typeface typeface = FontResources.getFont(context, fontResId);
            font = typeface;
            if (typeface != null) {
               // A loaded font is created again in textStyle, so the requested bold or italic is
               // applied to it.
               font = Typeface.create(typeface, textStyle);
            }
         } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            // no font resource; the fallback below is used
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
         }
      }
      // Every path, a failed load included, ends here with fontResolved set, so later calls return
      // the cached font and never retry.
      createFallbackFont();
      fontResolved = true;
      return font;
   }

   public final void fetchFontAsync(Context context, ResourceUtils callback) {
      // Either branch leaves a typeface in font before any asynchronous work starts, so callers
      // have one to draw with at once.
      if (canLoadFontSynchronously(context)) {
         getFont(context);
      } else {
         createFallbackFont();
      }
      int resId = fontResId;
      // Without a font resource there is nothing to load, so the current font is final.
      if (resId == 0) {
         fontResolved = true;
      }
      if (fontResolved) {
         // A resolved font is reported at once through onFontRetrieved, and no load is started.
         callback.onFontRetrieved(font, true);
         return;
      }
      try {
         FontCallback fontCallback = new AppearanceFontCallback(this, callback);
         // A restricted context fails the request through the new callback with code -4 instead of
         // loading.
         if (context.isRestricted()) {
            fontCallback.notifyFailure(-4);
            return;
         }
         FontResources.loadFont(context, resId, new TypedValue(), 0, fontCallback, false, false);
      } catch (Resources.NotFoundException e) {
         fontResolved = true;
         callback.onFontRetrievalFailed(1);
      } catch (Exception e) {
         Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
         fontResolved = true;
         callback.onFontRetrievalFailed(-3);
      }
   }

   public final boolean canLoadFontSynchronously(Context context) {
      Typeface typeface = null;
      int resId = fontResId;
      // The result is true only for a non-zero resource id in an unrestricted context when this
      // FontResources.loadFont call returns a typeface.
      if (resId != 0 && !context.isRestricted()) {
         typeface = FontResources.loadFont(context, resId, new TypedValue(), 0, null, false, true);
      }
      return typeface != null;
   }

   public final void applyToPaint(Context context, TextPaint paint, ResourceUtils callback) {
      applyMeasureState(context, paint, callback);
      ColorStateList color = textColor;
      // The colour follows the paint's drawableState, falls back to the list's default colour, and
      // is opaque black when there is no textColor.
      paint.setColor(color != null ? color.getColorForState(paint.drawableState, color.getDefaultColor()) : -16777216);
      ColorStateList shadow = shadowColor;
      // Without a shadowColor the shadow colour is 0, fully transparent, so no shadow shows even
      // with a radius.
      int shadowValue = shadow != null ? shadow.getColorForState(paint.drawableState, shadow.getDefaultColor()) : 0;
      paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowValue);
   }

   public final void applyMeasureState(Context context, TextPaint paint, ResourceUtils callback) {
      if (canLoadFontSynchronously(context)) {
         applyTypeface(context, paint, getFont(context));
         return;
      }
      createFallbackFont();
      applyTypeface(context, paint, font);
      // The fallback is drawn now, and PaintFontCallback gets this appearance, the context, the
      // paint and the caller's callback to handle the asynchronous result.
      fetchFontAsync(context, new PaintFontCallback(this, context, paint, callback));
   }

   public final void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
      Typeface adjusted = Util.adjustTypeface(context.getResources().getConfiguration(), typeface);
      if (adjusted != null) {
         typeface = adjusted;
      }
      paint.setTypeface(typeface);
      // styles the typeface lacks are simulated on the paint
      int missingStyle = ~typeface.getStyle() & textStyle;
      // Example: textStyle 3 (bold and italic) on a typeface whose style is 1 (bold) gives ~1 & 3
      // = 2, so only italic is faked with a -0.25 skew and fake bold stays off.
      paint.setFakeBoldText((missingStyle & 1) != 0);
      paint.setTextSkewX((missingStyle & 2) != 0 ? -0.25F : 0.0F);
      paint.setTextSize(textSize);
      // Without the attribute the paint keeps whatever letter spacing it already had.
      if (hasLetterSpacing) {
         paint.setLetterSpacing(letterSpacing);
      }
   }
}
