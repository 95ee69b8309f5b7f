/*
 * Runs one of two steps for a banner text view, using BannerManager's static state. Kind 0 only
 * applies the top padding. Any other kind finishes a fade: it restores colors, then either hides
 * the view or shows the current entry and fades it back in.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

public final class TextFadeRunnable implements Runnable {
   public final byte kind;
   public final TextView textView;

   public TextFadeRunnable(TextView textView, byte kind) {
      this.kind = kind;
      this.textView = textView;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      TextView kucultmeAnimasyonu = this.textView;
      switch (kind) {
         case 0: {
            boolean fast = BannerManager.fastTicker;
            BannerManager.applyTopPadding(kucultmeAnimasyonu);
            break;
         }
         default: {
            boolean fast = BannerManager.fastTicker;
            // Colors are reapplied only when a hide was requested. With the rgb theme, the
            // effect's phase is computed and its base time is set from the adjusted current uptime
            // before the text color is applied.
            if (BannerManager.hideAfterAnimation) {
               Context context = kucultmeAnimasyonu.getContext();
               if (Intrinsics.areEqual(RgbEffects.applyThemeColors(context), "rgb")) {
                  long now = RgbEffects.adjustTimestamp(SystemClock.uptimeMillis());
                  RgbEffects.computePhase(now, "rgb");
                  RgbEffects.baseTime = now;
               }

               BannerManager.applyTextColor(kucultmeAnimasyonu);
            }

            // Cleared on every path, so the next fade starts without a pending hide.
            BannerManager.hideAfterAnimation = false;
            String key = BannerManager.currentKey();
            BannerEntry entry;
            if (key != null) {
               entry = (BannerEntry) BannerManager.messages.get(key);
            } else {
               entry = null;
            }

            if (entry == null) {
               // With no current entry, the view is hidden (8 is View.GONE) and its alpha is reset
               // to 1, so a later show is fully opaque. Clearing animating lets a new animation
               // start.
               kucultmeAnimasyonu.setVisibility(8);
               kucultmeAnimasyonu.setAlpha(1.0F);
               BannerManager.animating = false;
            } else {
               BannerManager.showEntry(kucultmeAnimasyonu, entry);
               // Fades in over 900 ms, or over 600 ms in fast ticker mode, and runs ServiceTask
               // kind 4 when done.
               long duration = 900L;
               if (BannerManager.fastTicker) {
                  duration = 600L;
               }

               kucultmeAnimasyonu.animate().alpha(1.0F).setDuration(duration).withEndAction(new ServiceTask((byte) 4)).start();
            }
            break;
         }
      }
   }
}
