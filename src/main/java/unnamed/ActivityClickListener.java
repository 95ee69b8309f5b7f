/*
 * Handles clicks for several screens through one listener type, choosing what to do from the
 * constructor used and the kind byte. A listener built with a screen sends every click to
 * onScreenClick. A listener built with a MikrofonEgitActivity works on one key/value pair of the
 * command lists stored through CommandPrefs. Kind 0 removes the value and saves, kind 1 starts
 * listening with an ActionHandler, and any other kind opens an input dialog for the key.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.app.Activity;

import com.ixnolia.kurye.HavuzActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ActivityClickListener implements View.OnClickListener {
    public final byte kind;
    public final MikrofonEgitActivity activity;
    public final String key;
    public final String value;
    // Screen role (IlanlarActivity, HavuzActivity): the screen whose button this is.
    public final Activity screen;

    /**
     * Command role: screen stays null, which is what makes onClick use the kind switch instead of
     * onScreenClick.
     */
    public ActivityClickListener(MikrofonEgitActivity mikrofonEgitActivity, String str, String str2, byte b) {
        this.kind = b;
        this.activity = mikrofonEgitActivity;
        this.key = str;
        this.value = str2;
        this.screen = null;
    }

    /**
     * Screen role: Ilanlar kind 0 opens the filter drawer, kind 1 shows the saved notification
     * filters; Havuz kind 1 (refresh) reloads the pool screen.
     */
    public ActivityClickListener(Activity screen, byte b) {
        this.kind = b;
        this.activity = null;
        this.key = null;
        this.value = null;
        this.screen = screen;
    }

    /**
     * A HavuzActivity is recreated whatever the kind. Any other screen is cast to IlanlarActivity,
     * so building this with another Activity type throws ClassCastException on click.
     */
    public final void onScreenClick() {
        if (this.screen instanceof HavuzActivity) {
            this.screen.recreate();
        } else if (this.kind == 0) {
            ((IlanlarActivity) this.screen).drawerLayout.openDrawer(8388611);
        } else {
            ((IlanlarActivity) this.screen).saveNotificationFilters();
        }
    }

    @Override
    public final void onClick(View view) {
        if (this.screen != null) {
            onScreenClick();
            return;
        }
        byte kind = this.kind;
        String value = this.value;
        String key = this.key;
        MikrofonEgitActivity mikrofonEgitActivity = this.activity;
        switch (kind) {
            case 0:
                int i = MikrofonEgitActivity.zero;
                Locale locale = CommandPrefs.locale;
                // getClass() on key and value throws NullPointerException before the stored map is
                // read, so both must be non-null for kind 0.
                key.getClass();
                value.getClass();
                // The loaded map is copied into a LinkedHashMap, so the edit is made on the copy
                // and the loaded key order is kept when it is saved.
                LinkedHashMap commands = new LinkedHashMap<>(CommandPrefs.load(mikrofonEgitActivity));
                List list = (List) commands.get(key);
                // A key with no list passes EmptyLists.EMPTY to removeElement, and the put then
                // adds that key to the saved map.
                commands.put(key, CollectionUtils.removeElement(value, list != null ? list : EmptyLists.EMPTY));
                CommandPrefs.save(mikrofonEgitActivity, commands);
                mikrofonEgitActivity.refreshList();
                return;
            case 1:
                int i2 = MikrofonEgitActivity.zero;
                MicVoiceCommands.startListening(mikrofonEgitActivity, new ActionHandler(mikrofonEgitActivity, value, key, (byte) 5));
                return;
            default:
                int i3 = MikrofonEgitActivity.zero;
                EditText editText = new EditText(mikrofonEgitActivity);
                editText.setHint("Söz (ör. başlıyorum)");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mikrofonEgitActivity);
                String title = StringConcat.concat("\"", value, "");
                AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                alertParams.title = title;
                LinearLayout layout = new LinearLayout(mikrofonEgitActivity);
                layout.setPadding(mikrofonEgitActivity.dpToPx(20), 0, mikrofonEgitActivity.dpToPx(20), 0);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the field spans the
                // padded layout.
                layout.addView(editText, new LinearLayout.LayoutParams(-1, -2));
                alertParams.view = layout;
                alertDialogBuilder.setPositiveButton("Ekle", new ActionClickListener2(mikrofonEgitActivity, key, editText, (byte) 8));
                alertDialogBuilder.setNegativeButton("Vazgeç", null);
                alertDialogBuilder.show();
                return;
        }
    }
}
