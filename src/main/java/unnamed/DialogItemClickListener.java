/*
 * Handles taps in dialogs, with the behaviour chosen by the kind byte. Kind 0 treats data as a
 * list of record maps, takes the tapped row, and opens a second dialog of actions for that record.
 * Clicks in that dialog go to an ActionClickListener2 holding the same options, activity and map.
 * Any other kind clears DialogHelper.currentDialog and shows a dialog again for the MainActivity
 * in data with the task in context. In kind 0, a false enabled flag shows only a toast.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final Object context;
    public final boolean enabled;
    public final Object data;
    public final byte kind;

    /**
     * Argument order differs from field order: obj becomes data and obj2 becomes context.
     */
    public DialogItemClickListener(byte b, Object obj, Object obj2, boolean z) {
        this.kind = b;
        this.data = obj;
        this.enabled = z;
        this.context = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte kind = this.kind;
        Object context = this.context;
        boolean enabled = this.enabled;
        Object data = this.data;
        switch (kind) {
            case 0:
                List list = (List) data;
                Activity activity = (Activity) context;
                // The tapped index i selects the row, so the list must be in the same order as the
                // items shown in the dialog.
                Map map = (Map) list.get(i);
                if (!enabled) {
                    Toast.makeText(activity, "", 1).show();
                    return;
                }
                // Records whose value here is Boolean.TRUE get no action dialog; any other value,
                // including null, continues.
                if (Intrinsics.areEqual(map.get(""), Boolean.TRUE)) {
                    return;
                }
                Object usagesValue = map.get("kullanimlar");
                // A missing or non-list kullanimlar value ends up as the empty list, so such
                // records still get options. Elements are turned into strings with String.valueOf.
                List usageList = usagesValue instanceof List ? (List) usagesValue : null;
                Collection usages;
                if (usageList != null) {
                    ArrayList usageStrings = new ArrayList(ListUtils.sizeOrDefault(usageList));
                    Iterator it = usageList.iterator();
                    while (it.hasNext()) {
                        usageStrings.add(String.valueOf(it.next()));
                    }
                    usages = usageStrings;
                } else {
                    usages = null;
                }
                if (usages == null) {
                    usages = EmptyLists.EMPTY;
                }
                Iterable options;
                // When durum equals this value, the actions are only the Ekle/Reddet pair;
                // otherwise the fixed entries are used, plus the buttons option when a usage
                // matches.
                if (Intrinsics.areEqual(map.get("durum"), "")) {
                    options = ListFactory.listOf(new Pair2[]{new Pair2("Ekle", "ekle"), new Pair2("Reddet", "reddet")});
                } else {
                    // Offered only when one of the usages is a known shortcut
                    Pair2 buttonsOption = new Pair2("Düğmeler ve kısayollar", "dugme");
                    boolean hasShortcut = false;
                    for (Object usage : usages) {
                        // A usage counts if it is a key of optionsByRole or a member of
                        // shortcutRoles; the first match ends the scan.
                        if (FilterData.optionsByRole.containsKey(usage) || FilterData.shortcutRoles.contains(usage)) {
                            hasShortcut = true;
                            break;
                        }
                    }
                    if (!hasShortcut) {
                        // With no matching usage, the buttons entry is null in the array below, so
                        // only records with a shortcut usage get that option.
                        buttonsOption = null;
                    }
                    options = ArrayUtils.nonNullList(new Pair2[]{null, buttonsOption, new Pair2("", ""), new Pair2("", "")});
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String title = null;
                Object titleValue = map.get("");
                if (titleValue instanceof String) {
                    title = (String) titleValue;
                }
                // A missing or non-string title falls back to the empty string.
                AlertDialog.Builder titled = builder.setTitle(title == null ? "" : title);
                ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(options));
                Iterator optionIterator = options.iterator();
                while (optionIterator.hasNext()) {
                    labels.add((String) ((Pair2) optionIterator.next()).first);
                }
                // Labels are the first element of each pair, in option order, so the index a click
                // reports lines up with the options handed to ActionClickListener2.
                titled.setItems((CharSequence[]) labels.toArray(new String[0]), new ActionClickListener2(options, activity, map, (byte) 3)).show();
                return;
            default:
                // The current dialog reference is cleared before the next dialog is shown.
                DialogHelper.currentDialog = null;
                DialogHelper.showDialog((MainActivity) data, enabled, (MainActivityTask) context);
                return;
        }
    }
}
