/*
 * Every getter reads the "ayarlar" preferences afresh, so nothing is cached and a value written by
 * applyTheme is seen on the next call. describe folds the theme, the effect and all switches into
 * one string, and ThemeLifecycleCallbacks compares that string to find screens built with an older
 * look. The picker's buttons and check boxes lead to applyTheme, which writes the value, closes
 * the picker, records the screen, registers the restart callbacks once and recreates the screen.
 * allowedThemes, hasExtras and restartedActivity are static state shared with other code; this
 * class reads the first two but never sets them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

/**
 * The chosen look of the app, kept in the "ayarlar" preferences: the colour theme ("tema"), the
 * moving colour effect ("hareket": "" for none, "rgb", "rgb_dalga", "rgb_hizli", "rgb_alev",
 * "rgb_koyu") and the switches of the theme picker. It also shows the picker and restarts the
 * screen after a change.
 */
public final class ThemeHelper {
    public static final ThemeHelper INSTANCE = new ThemeHelper();

    /** The colour themes in picker order; the colours are those of the AppTheme styles. */
    public static final List items = ListFactory.listOf(
            new ThemeColor("yesil", "Yeşil", 0xFF2E7D32, 0xFF66BB6A),
            new ThemeColor("mavi", "Mavi", 0xFF1565C0, 0xFF42A5F5),
            new ThemeColor("mor", "Mor", 0xFF6A1B9A, 0xFFAB47BC),
            new ThemeColor("turuncu", "Turuncu", 0xFFEF6C00, 0xFFFFA726),
            new ThemeColor("kirmizi", "Kırmızı", 0xFFC62828, 0xFFEF5350),
            new ThemeColor("pembe", "Pembe", 0xFFAD1457, 0xFFEC407A),
            new ThemeColor("turkuaz", "Turkuaz", 0xFF00838F, 0xFF26C6DA),
            new ThemeColor("lacivert", "Lacivert", 0xFF1A237E, 0xFF5C6BC0),
            new ThemeColor("antrasit", "Antrasit", 0xFF37474F, 0xFF78909C));

    /** Theme keys that have a style; any other stored key falls back to "yesil". */
    public static Set allowedThemes = Constants.EMPTY_SET;
    /** Whether the picker also offers the effect and the switches below the colours. */
    public static boolean hasExtras;
    /** The screen restarted by a theme change; it shows the picker again once resumed. */
    public static String restartedActivity;
    /**
     * Set on the first applyTheme so the lifecycle callbacks are registered only once per process,
     * however many times the look is changed.
     */
    public static boolean restartCallbacksRegistered;

    /** Effects of the picker: stored value and label. */
    public static final String[][] MOTIONS = {{"", "Yok"}, {"rgb", "RGB"}, {"rgb_dalga", "Dalga"},
            {"rgb_hizli", "Hızlı"}, {"rgb_alev", "Alev"}, {"rgb_koyu", "Koyu"}};
    /** Switches of the picker: preference key and label. */
    public static final String[][] SWITCHES = {{"neon", "Neon görünüm"}, {"neonTablo", "Neon yazılar harf harf değil"},
            {"gradyan", "Renk geçişli başlık ve düğmeler"}, {"acikDugmeler", "Açık renkli düğmeler"},
            {"renkGecisi", "Efekt renkleri akarak değişsin"}, {"karisikRenk", "Karışık renkler"}};

    public static SharedPreferences prefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; every getter goes through here, so all of them read the
        // same live preferences file.
        return context.getSharedPreferences("ayarlar", 0);
    }

    public static ThemeColor getCurrentTheme(Context context) {
        // The key is resolved in three steps: a key outside a non-empty allowedThemes becomes
        // "yesil", the list is then searched by name, and a key with no ThemeColor falls back to
        // the first item. With allowedThemes empty, a stored "gri" passes the first step, matches
        // nothing and yields items[0], which is "yesil".
        String key = prefs(context).getString("tema", "yesil");
        if (!allowedThemes.isEmpty() && !allowedThemes.contains(key)) {
            key = "yesil";
        }
        for (Object item : items) {
            if (((ThemeColor) item).name.equals(key)) {
                return (ThemeColor) item;
            }
        }
        return (ThemeColor) items.get(0);
    }

    public static int getPrimaryColor(Context context) {
        return getCurrentTheme(context).color;
    }

    /** Accent first, main colour last (callers take the last one as the main colour). */
    public static int[] getThemeColors(Context context) {
        ThemeColor theme = getCurrentTheme(context);
        return new int[]{theme.accentColor, theme.color};
    }

    /** The colours of the action bar when "gradyan" is on: main colour into accent. */
    public static int[] getGradientColors(Context context) {
        ThemeColor theme = getCurrentTheme(context);
        // This is the reverse of getThemeColors. For "mavi" it gives {0xFF1565C0, 0xFF42A5F5},
        // while getThemeColors gives {0xFF42A5F5, 0xFF1565C0}.
        return new int[]{theme.color, theme.accentColor};
    }

    public static String getMotion(Context context) {
        String motion = prefs(context).getString("hareket", "");
        // Callers can compare the result with "" to mean no effect without checking for null
        // first.
        return motion == null ? "" : motion;
    }

    public static boolean isNeon(Context context) {
        return prefs(context).getBoolean("neon", false);
    }

    public static boolean isNeonTable(Context context) {
        return prefs(context).getBoolean("neonTablo", false);
    }

    public static boolean isGradientEnabled(Context context) {
        return prefs(context).getBoolean("gradyan", false);
    }

    public static boolean isOpenButtonsEnabled(Context context) {
        return prefs(context).getBoolean("acikDugmeler", false);
    }

    public static boolean isTransitionEnabled(Context context) {
        // Unlike the other switches this one defaults to true. describe and the picker's check box
        // use the same default, so an unset key reads the same everywhere.
        return prefs(context).getBoolean("renkGecisi", true);
    }

    public static boolean isMixed(Context context) {
        return prefs(context).getBoolean("karisikRenk", false);
    }

    public static boolean isDarkMode(Context context) {
        // Night mode comes from the system configuration, not from a stored preference, so it is
        // not part of describe.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The screens of the app take the theme; plain framework activities (the alarm) do not. */
    public static boolean supportsThemes(Activity activity) {
        return activity instanceof BaseActivity;
    }

    /** Everything a screen's look depends on; a screen built with another value is restarted. */
    public static String describe(Context context) {
        // For "mavi" with the "rgb" effect and no switch stored, this gives
        // "mavi|rgb|false|false|false|false|true|false". The switch order follows SWITCHES, so
        // reordering that array changes every look string and restarts each open themed screen
        // once.
        StringBuilder sb = new StringBuilder(getCurrentTheme(context).name).append('|').append(getMotion(context));
        for (String[] item : SWITCHES) {
            sb.append('|').append(prefs(context).getBoolean(item[0], "renkGecisi".equals(item[0])));
        }
        return sb.toString();
    }

    /**
     * Stores a change through editAction (which puts its value into the editor), closes the picker
     * held in dialog and restarts the screen in the new look; the picker opens again after it.
     */
    public static void applyTheme(Activity activity, DialogHolder dialog, ResultCallback3 editAction) {
        SharedPreferences.Editor editor = prefs(activity).edit();
        editAction.invoke(editor);
        // The edit is applied before recreate so the rebuilt screen, and describe in the lifecycle
        // callbacks, already see the new value. apply() updates the in-memory preferences at once
        // and writes to disk later.
        editor.apply();
        // The holder is empty until builder.show() returns, and the instanceof check also skips a
        // null value.
        if (dialog.value instanceof Dialog) {
            ((Dialog) dialog.value).dismiss();
        }
        // The class name is stored, not the instance, because recreate replaces the activity
        // object.
        restartedActivity = activity.getClass().getName();
        if (!restartCallbacksRegistered) {
            restartCallbacksRegistered = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks((byte) 2));
        }
        activity.recreate();
    }

    /** The "Renk Teması" picker: colours, then (with hasExtras) the effect and the switches. */
    public static void showThemeDialog(Activity activity) {
        // The holder is shared by every button and check box and filled only at the end, so
        // applyTheme can dismiss the dialog that was shown.
        DialogHolder dialog = new DialogHolder();
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // With a density of 2.0 this gives 32 px at the sides and 16 px at the top, and each
        // button gets an 8 px top margin.
        int pad = (int) (16.0f * density);
        list.setPadding(pad, pad / 2, pad, 0);
        String current = getCurrentTheme(activity).name;
        for (Object item : items) {
            ThemeColor theme = (ThemeColor) item;
            Button button = new Button(activity);
            // The current theme gets a leading "✓ " so the courier can see which colour is active.
            button.setText(theme.name.equals(current) ? "✓ " + theme.title : theme.title);
            button.setAllCaps(false);
            // -1 is 0xFFFFFFFF, white text on the theme's main colour.
            button.setTextColor(-1);
            button.setBackgroundColor(theme.color);
            button.setOnClickListener(new ClickListenerAdapter(new UiTask(theme, activity, dialog, (byte) 8), (byte) 3));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full-width buttons of natural height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = (int) (4.0f * density);
            list.addView(button, params);
        }
        // Without hasExtras the picker offers only the colour buttons.
        if (hasExtras) {
            TextView motionLabel = new TextView(activity);
            motionLabel.setText("Hareketli renk");
            motionLabel.setPadding(0, pad, 0, pad / 4);
            list.addView(motionLabel);
            String motion = getMotion(activity);
            for (String[] item : MOTIONS) {
                Button button = new Button(activity);
                // The stored "" matches the first entry, so "Yok" carries the check mark when no
                // effect is set.
                button.setText(item[0].equals(motion) ? "✓ " + item[1] : item[1]);
                button.setAllCaps(false);
                button.setOnClickListener(new ClickListenerAdapter(new UiTask(item[0], activity, dialog, (byte) 9), (byte) 3));
                list.addView(button);
            }
            for (String[] item : SWITCHES) {
                String key = item[0];
                CheckBox box = new CheckBox(activity);
                box.setText(item[1]);
                // The checked state is set before the listener is attached, so filling in the box
                // does not fire applyTheme. Each later toggle stores its value and recreates the
                // screen at once.
                box.setChecked(prefs(activity).getBoolean(key, "renkGecisi".equals(key)));
                box.setOnCheckedChangeListener((view, checked) ->
                        applyTheme(activity, dialog, editor -> ((SharedPreferences.Editor) editor).putBoolean(key, checked)));
                list.addView(box);
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Renk Teması";
        params.view = scroll;
        // A null listener just closes the dialog and stores nothing.
        builder.setNegativeButton("Kapat", null);
        // Stored into the shared holder only now, which is before any button of the dialog can be
        // clicked.
        dialog.value = builder.show();
    }
}
