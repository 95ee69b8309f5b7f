/*
 * Themes each activity's window through application lifecycle callbacks and shares static state
 * with ViewStyler. Before creation, a neon style overlay may be applied. After creation, the
 * window callback is wrapped, toolbar and window backgrounds are set, and the bars are made
 * transparent. A global layout listener is then installed and remembered under checkedTagKey on
 * the decor view. Resume cancels any pending styleTask and, for activities with theme colors or
 * neon, records the activity and its settings in ViewStyler before posting styleTask again. Pause
 * and destroy undo this for the activity concerned.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.ixnolia.kurye.R;

public final class StatusBarStyler implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Drops the activity's entry and removes the listener stored under checkedTagKey, so the
        // decor view's observer no longer holds it. The tag is cleared even when no listener was
        // found.
        ViewStyler.activityViews.remove(activity);
        View decorView = activity.getWindow().getDecorView();
        Object tag = decorView.getTag(ViewStyler.checkedTagKey);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = tag instanceof ViewTreeObserver.OnGlobalLayoutListener ? (ViewTreeObserver.OnGlobalLayoutListener) tag : null;
        if (onGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        decorView.setTag(ViewStyler.checkedTagKey, null);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Only the activity recorded by onActivityResumed cancels the posted styleTask; pausing
        // any other activity leaves it queued.
        if (ViewStyler.currentActivity == activity) {
            ViewStyler.mainHandler.removeCallbacks(ViewStyler.styleTask);
            ViewStyler.currentActivity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        Drawable drawable;
        Window.Callback callback = activity.getWindow().getCallback();
        // The instanceof check keeps the callback from being wrapped twice if this runs again for
        // the same window.
        if (callback != null && !(callback instanceof WindowCallbackWrapper)) {
            activity.getWindow().setCallback(new WindowCallbackWrapper(callback));
        }
        if (ThemeHelper.supportsThemes(activity)) {
            String applyThemeColors = RgbEffects.applyThemeColors(activity);
            boolean isNeon = ThemeHelper.isNeon(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity != null) {
                ActionBarHolder toolbarHolder = baseActivity.getSupportActionBar();
                if (toolbarHolder != null) {
                    // Picks the toolbar background. Neon gets a shadow drawable and theme colors
                    // get a transparent ColorDrawable. Otherwise it is a left-to-right gradient of
                    // the gradient colors, or of the primary color given twice.
                    if (isNeon) {
                        drawable = new ElevatedShadowDrawable(activity, applyThemeColors, 0.0f, 0.0f, 24);
                    } else if (applyThemeColors != null) {
                        drawable = new ColorDrawable(0);
                    } else {
                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        ViewStyler viewStyler = ViewStyler.INSTANCE;
                        int[] colors;
                        if (ThemeHelper.isGradientEnabled(activity)) {
                            colors = ThemeHelper.getGradientColors(activity);
                        } else {
                            int primaryColor = ThemeHelper.getPrimaryColor(activity);
                            colors = new int[]{primaryColor, primaryColor};
                        }
                        drawable = new GradientDrawable(orientation, colors);
                    }
                    toolbarHolder.bar.setBackgroundDrawable(drawable);
                }
            }
            activity.getWindow().setBackgroundDrawable(new ThemedBackgroundDrawable(activity, applyThemeColors, isNeon));
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            activity.getWindow().clearFlags(201326592);
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
            activity.getWindow().setNavigationBarContrastEnforced(false);
            // -8209 is ~8208, which clears the 8192 and 16 bits. The 16 bit is set again unless
            // neon, so neon leaves both bits cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility((activity.getWindow().getDecorView().getSystemUiVisibility() & -8209) | (isNeon ? 0 : 16));
            View decorView = activity.getWindow().getDecorView();
            Object tag = decorView.getTag(ViewStyler.checkedTagKey);
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = tag instanceof ViewTreeObserver.OnGlobalLayoutListener ? (ViewTreeObserver.OnGlobalLayoutListener) tag : null;
            // Removes any listener left from an earlier pass before a new one is installed, so
            // listeners do not stack on the same decor view.
            if (onGlobalLayoutListener != null) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            decorView.setTag(ViewStyler.checkedTagKey, null);
            if (!isNeon) {
                ViewStyler.activityViews.remove(activity);
                decorView.post(new ViewRunnable(decorView, (byte) 1));
            }
            // Exactly one listener is installed and tagged. It is a GlobalLayoutAction for theme
            // colors or neon, and a ShadowLayoutListener otherwise.
            if (applyThemeColors != null || isNeon) {
                GlobalLayoutAction globalLayoutAction = new GlobalLayoutAction(isNeon, decorView, activity, applyThemeColors, density);
                decorView.setTag(ViewStyler.checkedTagKey, globalLayoutAction);
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutAction);
                return;
            }
            ShadowLayoutListener shadowLayoutListener = new ShadowLayoutListener(decorView, activity, ThemeHelper.isOpenButtonsEnabled(activity), density, !ThemeHelper.isGradientEnabled(activity));
            decorView.setTag(ViewStyler.checkedTagKey, shadowLayoutListener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(shadowLayoutListener);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Runs before the activity's onCreate, so the neon style is in the theme before its views
        // are inflated. Passing true makes it override existing attributes.
        if (ThemeHelper.supportsThemes(activity) && ThemeHelper.isNeon(activity)) {
            activity.getTheme().applyStyle(R.style.NeonKatman, true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Cancels whatever an earlier activity posted and clears currentActivity before deciding.
        // An unthemed activity therefore leaves no pending task behind.
        ViewStyler.mainHandler.removeCallbacks(ViewStyler.styleTask);
        ViewStyler.currentActivity = null;
        if (ThemeHelper.supportsThemes(activity)) {
            String applyThemeColors = RgbEffects.applyThemeColors(activity);
            boolean isNeon = ThemeHelper.isNeon(activity);
            if (applyThemeColors != null || isNeon) {
                ViewStyler.currentActivity = activity;
                ViewStyler.pendingTag = applyThemeColors;
                ViewStyler.isActive = isNeon;
                activity.getWindow().addFlags(Integer.MIN_VALUE);
                activity.getWindow().clearFlags(67108864);
                // Neon clears both bits without setting 16 again, matching onActivityPostCreated.
                if (isNeon) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() & -8209);
                }
                ViewStyler.mainHandler.post(ViewStyler.styleTask);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
