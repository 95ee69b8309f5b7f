/*
 * Handles the confirming click of several dialogs. The kind byte decides which dialog it serves,
 * how the four untyped Object fields are cast and what the click sends. Kinds 0 to 3 pair a
 * boolean[] of checked rows with a list, by index. Kind 0 hands the chosen regions to a callback.
 * Kinds 1 to 3 build JSON bodies for named ApiClient calls and attach handlers for success and
 * failure. Any other kind sends a company rating. Each constructor puts values into different
 * fields, so every case's casts must match the constructor that built it, and any throwable raised
 * in onClick is rethrown as it is.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaveListener implements android.content.DialogInterface.OnClickListener {
    public final byte kind;
    /**
     * Holds the callback for kind 0, the screen list for kind 1, the activity for kind 2, the
     * current key list for kind 3 and the RatingBar for any other kind.
     */
    public final Object context;
    public final Object items;
    public final Object extra;
    public final String target;
    public final Object flags;

    /**
     * The positional form used for kind 3 and for the rating kind. Kind 3 expects current keys,
     * entries, activity and a checked array. The rating kind expects a RatingBar, a
     * FirmalarimActivity, a Task and an EditText in flags.
     */
    public SaveListener(final Object context, final Object items, final Object extra, final String target, final Object flags, final byte kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        this.extra = extra;
        this.target = target;
        this.flags = flags;
    }

    public SaveListener(final ResultCallback3 context, final String target, final ArrayList items, final ArrayList extra, final boolean[] flags) {
        this.kind = 0;
        this.context = context;
        this.target = target;
        this.items = items;
        this.extra = extra;
        this.flags = flags;
    }

    public SaveListener(final ArrayList items, final Activity activity, final String target, final LinkedHashMap extra, final boolean[] flags) {
        this.kind = 2;
        this.items = items;
        this.context = activity;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * The list goes into context and the activity into items, which is the reverse of the kind 2
     * constructor; case 1 casts to match.
     */
    public SaveListener(final List list, final MainActivity activity, final String target, final MainActivityTask extra, final boolean[] flags) {
        this.kind = 1;
        this.context = list;
        this.items = activity;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        try {
            switch (kind) {
                case 3: {
                    final List current = (List) this.context;
                    final List entries = (List) this.items;
                    final Activity activity = (Activity) this.extra;
                    final boolean[] checked = (boolean[]) this.flags;
                    // previously selected keys whose entry is still checked
                    final ArrayList kept = new ArrayList();
                    // Each old key is looked up by a linear search for the first entry whose ""
                    // value matches it. A key with no matching entry is dropped, as is one whose
                    // entry is unchecked.
                    for (final Object item : current) {
                        final String key = (String) item;
                        int found = -1;
                        int position = 0;
                        for (final Object entry : entries) {
                            if (Intrinsics.areEqual(((Map) entry).get(""), key)) {
                                found = position;
                                break;
                            }
                            position++;
                        }
                        // The checked array must be at least as long as entries, because the index
                        // found in the search is used on it directly.
                        if (found >= 0 && checked[found]) {
                            kept.add(item);
                        }
                    }
                    // checked entries that were not selected before
                    final ArrayList added = new ArrayList();
                    int index = 0;
                    for (final Object entry : entries) {
                        final int nextIndex = index + 1;
                        // The index can only go negative after int wraparound; throw null stops
                        // the branch from going on in case the helper returns.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        final Map map = (Map) entry;
                        if (checked[index] && !current.contains(map.get(""))) {
                            added.add(entry);
                        }
                        index = nextIndex;
                    }
                    final ArrayList addedKeys = new ArrayList(ListUtils.sizeOrDefault(added));
                    for (final Object entry : added) {
                        addedKeys.add(String.valueOf(((Map) entry).get("")));
                    }
                    // Kept keys come first in their old order, followed by the new keys in entry
                    // order.
                    final ArrayList mergeLists = CollectionUtils.plus(kept, addedKeys);
                    // The body carries the device id under "benim", the target under "hedef" and
                    // the merged key list under "kullanimlar".
                    final JSONObject json = new JSONObject().put("benim", DialogHelper.getDeviceId(activity)).put("hedef", this.target).put("kullanimlar", new JSONArray(mergeLists));
                    Task2 request = ApiClient.call("cihaz_kullanim_degistir", json);
                    // The success handler runs on MainExecutor.INSTANCE, while the failure handler
                    // uses the overload without an executor; both wrap the same activity, with
                    // action codes 3 and 6.
                    request.addOnSuccessListener(MainExecutor.INSTANCE, new ActionHandler2(activity, (byte) 3));
                    request.addOnFailureListener(new ActionHandler2(activity, (byte) 6));
                    break;
                }
                case 2: {
                    final ArrayList options = (ArrayList) this.items;
                    final Activity activity = (Activity) this.context;
                    // The caller's map is changed in place before the request is sent, so it keeps
                    // the new choices whether or not the call succeeds.
                    final Map values = (LinkedHashMap) this.extra;
                    final boolean[] checked = (boolean[]) this.flags;
                    int index = 0;
                    for (final Object item : options) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        final FilterOption filterOption = (FilterOption) item;
                        // A shortcut option is stored only as true when checked and removed when
                        // unchecked, so the map never holds false for one.
                        if (filterOption.shortcut) {
                            if (checked[index]) {
                                values.put(filterOption.key, Boolean.TRUE);
                            }
                            else {
                                values.remove(filterOption.key);
                            }
                        }
                        else {
                            final boolean selected = checked[index];
                            // only values that differ from the default state are stored
                            if (selected == (FilterData.defaultOffKeys.contains(filterOption.key) ^ true)) {
                                values.remove(filterOption.key);
                            }
                            else {
                                values.put(filterOption.key, selected);
                            }
                        }
                        index = nextIndex;
                    }
                    // The body sends a JSON snapshot of the edited map under "ozellikler".
                    final JSONObject json = new JSONObject().put("benim", DialogHelper.getDeviceId(activity)).put("hedef", this.target).put("ozellikler", new JSONObject(values));
                    Task2 request = ApiClient.call("cihaz_ozellik_kaydet", json);
                    request.addOnSuccessListener(MainExecutor.INSTANCE, new ActionHandler2(activity, (byte) 10));
                    request.addOnFailureListener(new ActionHandler2(activity, (byte) 11));
                    break;
                }
                case 1: {
                    final List screens = (List) this.context;
                    final MainActivity mainActivity = (MainActivity) this.items;
                    final MainActivityTask mainActivityTask = (MainActivityTask) this.extra;
                    final boolean[] checked = (boolean[]) this.flags;
                    // The shared dialog reference is cleared before validation, including when the
                    // dialog is shown again.
                    DialogHelper.currentDialog = null;
                    final ArrayList available = new ArrayList();
                    int index = 0;
                    for (final Object next : screens) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        final Map map = (Map) next;
                        if (checked[index]) {
                            // A missing or non-numeric "dolu" counts as 0 used, and a missing
                            // "sinir" counts as a limit of 2. For example, a checked screen with
                            // dolu 2 and no sinir is skipped because 2 < 2 is false, while one
                            // with dolu 1 is kept.
                            final Object usedValue = map.get("dolu");
                            Number used;
                            if (usedValue instanceof Number) {
                                used = (Number) usedValue;
                            }
                            else {
                                used = null;
                            }
                            int usedCount;
                            if (used != null) {
                                usedCount = used.intValue();
                            }
                            else {
                                usedCount = 0;
                            }
                            final Object limitValue = map.get("sinir");
                            Number limit;
                            if (limitValue instanceof Number) {
                                limit = (Number) limitValue;
                            }
                            else {
                                limit = null;
                            }
                            int limitCount;
                            if (limit != null) {
                                limitCount = limit.intValue();
                            }
                            else {
                                limitCount = 2;
                            }
                            // full screens cannot be chosen
                            if (usedCount < limitCount) {
                                available.add(next);
                            }
                        }
                        index = nextIndex;
                    }
                    // When no checked screen has room, a toast appears and the usage dialog opens
                    // again with the same target and task.
                    if (available.isEmpty()) {
                        Toast.makeText(mainActivity, "En az bir ekran se\u00e7in (dolu olanlar se\u00e7ilemez).", 1).show();
                        DialogHelper.showUsageDialog(mainActivity, this.target, mainActivityTask);
                    }
                    else {
                        final JSONArray keys = new JSONArray();
                        for (final Object entry : available) {
                            keys.put(((Map) entry).get(""));
                        }
                        // Only the device id and the chosen keys are sent; the target reaches the
                        // UsageCallback handlers instead, as kinds 1 and 2.
                        final JSONObject json = new JSONObject().put("", DialogHelper.getDeviceId(mainActivity)).put("kullanimlar", keys);
                        Task2 request = ApiClient.call("cihaz_kullanim_sec", json);
                        request.addOnSuccessListener(MainExecutor.INSTANCE, new UsageCallback(mainActivity, this.target, mainActivityTask, (byte) 1));
                        request.addOnFailureListener(new UsageCallback(mainActivity, this.target, mainActivityTask, (byte) 2));
                    }
                    break;
                }
                case 0: {
                    final ArrayList regions = (ArrayList) this.items;
                    final ArrayList choices = (ArrayList) this.extra;
                    final boolean[] checked = (boolean[]) this.flags;
                    final ArrayList selected = new ArrayList();
                    int index = 0;
                    // The loop runs over the choices, not the regions, so the checked indexes line
                    // up with choices. The callback then receives the target, the full region list
                    // and the checked choices, in their original order.
                    for (final Object choice : choices) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        if (checked[index]) {
                            selected.add(choice);
                        }
                        index = nextIndex;
                    }
                    ((ResultCallback3) this.context).invoke(new RegionSelection(this.target, regions, selected));
                    break;
                }
                default: {
                    final RatingBar ratingBar = (RatingBar) this.context;
                    final FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.items;
                    final Task task = (Task) this.extra;
                    final EditText editText = (EditText) this.flags;
                    // The rating is truncated toward zero, so 2.5 stars become 2.
                    final int rating = (int) ratingBar.getRating();
                    // Any rating under one full star, such as 0.5 truncated to 0, sends nothing;
                    // the toast is shown and the task runs straight away.
                    if (rating < 1) {
                        CacheHelper.showToast(firmalarimActivity, "Yıldız seçmediniz; değerlendirme gönderilmedi", 0);
                        task.invoke();
                        break;
                    }
                    // The body carries the company under "firma", the star count under "" and the
                    // comment text under "yorum".
                    final JSONObject net_obj = new JSONObject().put("firma", this.target).put("", rating).put("yorum", editText.getText().toString());
                    Task2 request = ApiClient.call("kurye_firma_degerlendir", net_obj);
                    // Success and failure get separate RatingCallback instances that share the
                    // same activity and task.
                    RatingCallback callback = new RatingCallback(firmalarimActivity, task);
                    request.addOnSuccessListener(MainExecutor.INSTANCE, callback);
                    request.addOnFailureListener(new RatingCallback(firmalarimActivity, task));
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw in front of it never runs on a returned
            // value; the original throwable, checked or not, is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and is not applied at runtime, so the original throwable
        // leaves unchanged.
        throw (T) thrown;
    }
}
