/*
 * Runs one of several self-rescheduling jobs on main-thread Handlers, picked by the kind byte.
 * Kind 0 refreshes reminders every 60 s. Kind 1 rotates banners. Kind 2 mirrors on-screen TextView
 * texts into BannerManager's queue each second. Kind 4 repaints glow colors on the current
 * activity. Kind 5 refetches important alerts every 120 s. Each case re-posts this same instance,
 * so a single post starts a loop; kinds 2 and 4 stop once their activity is null (kind 4 also on a
 * null tag), and posting one instance twice runs two interleaved loops.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class PeriodicTask implements Runnable {
    /**
     * Final, so an instance never changes job; run branches on it every tick.
     */
    public final byte kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0 : {
                MainActivity current = BannerManager.mainActivity;
                if (current != null) {
                    RemindersRepo.refresh(current);
                }
                // Re-posted even when no activity is set, so the loop keeps running and refreshes
                // a later activity once one appears.
                BannerManager.mainHandler.postDelayed(this, 60_000L);
                break;
            }
            case 1:
                // While RgbEffects.lastTime is under 10 s old, only poll again after 1 s; e.g.
                // lastTime 3 s ago means seven more 1 s checks before the next rotation.
                if (SystemClock.uptimeMillis() - RgbEffects.lastTime < 10_000L) {
                    BannerManager.mainHandler.postDelayed(this, 1_000L);
                } else {
                    BannerManager.rotateBy(1);
                    // Rotates one step, then waits 4.5 s when fastTicker is set, otherwise 7 s.
                    BannerManager.mainHandler.postDelayed(this, BannerManager.fastTicker ? 4_500L : 7_000L);
                }
                break;
            case 2:
                MainActivity mainActivity = BannerManager.mainActivity;
                TextView tv;
                if (mainActivity != null) {
                    // A view that exists, is visible and has non-blank trimmed text is enqueued
                    // only when its text differs from the pendingCache entry, so an unchanged
                    // label is queued once, not every second.
                    for (BannerItem bi : (List<BannerItem>) BannerManager.bannerItems) {
                        if ((tv = mainActivity.findViewById(bi.viewId)) != null) {
                            CharSequence cs = tv.getText();
                            // Null text becomes empty, which sends the item down the removal path
                            // below.
                            String string = cs == null ? null : StringUtils.trim(cs.toString()).toString();
                            String text = string;
                            if (string == null) {
                                text = "";
                            }
                            if (tv.getVisibility() == View.VISIBLE && text.length() > 0) {
                                HashMap<String, String> map = BannerManager.pendingCache;
                                String str = bi.key;
                                if (!Intrinsics.areEqual(map.get(str), text)) {
                                    map.put(str, text);
                                    BannerManager.enqueue(bi.type, str, text, false);
                                }
                                continue;
                            }
                        }
                        // Missing, hidden or blank views clear their cache entry, so the same text
                        // reappearing later is enqueued again, and any message already shown under
                        // that key is removed.
                        BannerManager.pendingCache.remove(bi.key);
                        if (BannerManager.messages.containsKey(bi.key)) {
                            BannerManager.remove(bi.key);
                        }
                    }
                    // Only re-posted while mainActivity is set; once it is null the loop ends and
                    // must be posted again to resume.
                    BannerManager.mainHandler.postDelayed(this, 1_000L);
                }
                break;
            case 4:
                Activity acivity = ViewStyler.currentActivity;
                if (acivity != null) {
                    String tag = ViewStyler.pendingTag;
                    // Colors are applied only while isActive, but rescheduling below depends on
                    // the tag alone, so an inactive styler with a tag keeps ticking without
                    // painting.
                    if (ViewStyler.isActive) {
                        // One color per pass, shared by every view touched below.
                        int color = ErrorClassifier.colorFor(acivity, tag);
                        TextView textView1 = acivity.findViewById(R.id.txtBilgiAkisi);
                        if (textView1 != null) {
                            // -1 is opaque white in ARGB; the color shows only as an 18-radius
                            // glow.
                            textView1.setTextColor(-1);
                            textView1.setShadowLayer(18.0F, 0.0F, 0.0F, color);
                        }
                        ImageView imageView = acivity.findViewById(R.id.btnYenile);
                        if (imageView != null)
                            imageView.setImageTintList(ColorStateList.valueOf(color));
                        imageView = acivity.findViewById(R.id.btnSes);
                        if (imageView != null)
                            imageView.setImageTintList(ColorStateList.valueOf(color));
                        imageView = acivity.findViewById(R.id.btnMenu);
                        if (imageView != null)
                            imageView.setImageTintList(ColorStateList.valueOf(color));
                        // Looked up by tag across the whole decor view and tinted only if it turns
                        // out to be an ImageView.
                        View view = acivity.getWindow().getDecorView().findViewWithTag("yenileDugmesi");
                        if (view != null) {
                            if (view instanceof ImageView) {
                                imageView = (ImageView) view;
                            } else {
                                imageView = null;
                            }
                            if (imageView != null)
                                imageView.setImageTintList(ColorStateList.valueOf(color));
                        }
                        // Buttons keep their own text color and get a 10-radius glow only.
                        Set<TextView> set = (Set<TextView>) ViewStyler.activityViews.get(acivity);
                        if (set != null)
                            for (final TextView child : set) {
                                if (child instanceof Button) {
                                    child.setShadowLayer(10.0F, 0.0F, 0.0F, color);
                                    continue;
                                }
                                // Children of a Toolbar or of a parent tagged "ustBaslik" skip
                                // this block and fall through to span recoloring; the rest take
                                // one of two styles and continue.
                                if (!(child.getParent() instanceof Toolbar)) {
                                    ViewParent parent = child.getParent();
                                    View parentView;
                                    if (parent instanceof View) {
                                        parentView = (View) parent;
                                    } else {
                                        parentView = null;
                                    }
                                    if (!Intrinsics.areEqual(parentView != null ? parentView.getTag() : null, "ustBaslik")) {
                                        // txtMenuPuan gets colored text with a 10-radius glow;
                                        // every other view gets white text with a 16-radius glow.
                                        child.setTextColor(child.getId() == R.id.txtMenuPuan ? color : -1);
                                        float radius = 10.0F;
                                        if (child.getId() != R.id.txtMenuPuan) {
                                            radius = 16.0F;
                                        }
                                        child.setShadowLayer(radius, 0.0F, 0.0F, color);
                                        if (child.getId() == R.id.txtMenuPuan) {
                                            Drawable drawable = child.getBackground();
                                            GradientDrawable gradientDrawable;
                                            if (drawable instanceof GradientDrawable) {
                                                gradientDrawable = (GradientDrawable) drawable;
                                            } else {
                                                gradientDrawable = null;
                                            }
                                            if (gradientDrawable != null) {
                                                // Stroke width is 1.5 dp truncated to whole pixels;
                                                // density 2.75 gives 4.125, so 4 px.
                                                gradientDrawable.setStroke((int) (acivity.getResources().getDisplayMetrics().density * 1.5F), color);
                                            }
                                        }
                                        continue;
                                    }
                                }
                                // toolbar titles and header texts: recolor their spans instead
                                Spanned spanned;
                                CharSequence text = child.getText();
                                if (text instanceof Spanned) {
                                    spanned = (Spanned) text;
                                } else {
                                    spanned = null;
                                }
                                if (spanned != null) {
                                    // The existing ColorSpan objects are mutated in place, so the
                                    // text itself is not reset.
                                    ColorSpan[] arrayOfColorSpan = spanned.getSpans(0, child.getText().length(), ColorSpan.class);
                                    if (arrayOfColorSpan != null)
                                        for (ColorSpan colorSpan : arrayOfColorSpan)
                                            colorSpan.color = color;
                                }
                                // Only the span path reaches here; the TextView is not told that
                                // its spans changed, so without this redraw the new color would
                                // not appear.
                                child.invalidate();
                            }
                    }
                    // Keeps repainting while a tag is pending: every 250 ms during the 10 s after
                    // RgbEffects.lastTime, otherwise every 50 ms.
                    if (tag != null) {
                        int i;
                        Handler handler = ViewStyler.mainHandler;
                        if (SystemClock.uptimeMillis() - RgbEffects.lastTime < 10_000L) {
                            i = 250;
                        } else {
                            i = 50;
                        }
                        handler.postDelayed(this, i);
                    }
                }
                break;
            case 5 :
                // The activity is reached through a Reference; a cleared or null reference skips
                // the fetch but still schedules the next one in 120 s.
                Reference<Activity> weakReference = ImportantAlerts.currentActivity;
                if (weakReference != null) {
                    Activity activity = (Activity)weakReference.get();
                    if (activity != null)
                        ImportantAlerts.fetchImportantAlerts(activity, true);
                }
                ImportantAlerts.mainHandler.postDelayed(this, 120_000L);
                break;
            // Kinds with no case, such as 3, do nothing and are not re-posted.
            default:
        }
    }

    /**
     * Only stores the job selector; nothing is posted here, so the caller starts the loop by
     * posting this instance.
     */
    public PeriodicTask(byte kind) {
        this.kind = kind;
    }
}
