/*
 * onActivityPreCreated runs before the activity's onCreate (the platform calls it from API 29), so
 * the style is set before any view is inflated, and the look string is stored with the screen.
 * onActivityResumed compares that string with the current describe and recreates a stale screen,
 * and onActivityDestroyed drops the entry. Screens that are not themed never get an entry, so they
 * are never recreated here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;

/**
 * Gives every themed screen the style of the chosen colour theme before it is built, and restarts
 * a screen that comes back after the look was changed elsewhere.
 */
public final class ThemeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** Screen -> the look it was built with (weak keys). */
    public final Map builtWith;
    /** Theme key -> style resource. */
    public final Map styles;

    public ThemeLifecycleCallbacks(Map builtWith, Map styles) {
        this.builtWith = builtWith;
        this.styles = styles;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        if (!ThemeHelper.supportsThemes(activity)) {
            return;
        }
        Object style = styles.get(ThemeHelper.getCurrentTheme(activity).name);
        // A key without an Integer style leaves the activity on its manifest theme.
        if (style instanceof Integer) {
            activity.setTheme((Integer) style);
        }
        builtWith.put(activity, ThemeHelper.describe(activity));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Object look = builtWith.get(activity);
        // After recreate, pre-create stores the new string, so the next resume matches and no
        // restart loop follows.
        if (look != null && !look.equals(ThemeHelper.describe(activity))) {
            activity.recreate();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        builtWith.remove(activity);
    }
}
