/*
 * Packs several unrelated success and failure callbacks into one class, picked by kind; the four
 * Object fields change meaning with kind and are cast back in each branch. onFailure handles kinds
 * 1, 2 and 3, with every other kind taken as a registration failure, while onSuccess handles kind
 * 0, with every other kind taken as performance data. The four-argument constructor fixes kind 1,
 * and the five-argument one takes any kind, so the field order passed in must match the casts of
 * that kind's branch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTaskCallback implements SuccessListener, ErrorCallback {

    /**
     * Selects the branch in both callbacks; a kind without its own case falls to the default
     * branch, whose casts fail if the fields hold other types.
     */
    public final byte kind;

    public final Object context;

    public final Object list;

    public final Object extra;

    public final Object callback;

    /**
     * Builds kind 1 for rebuilding the company list, storing the list last so it matches the field
     * order that branch casts.
     */
    public MultiTaskCallback(FirmalarimActivity firmalarimActivity, JsonNode jsonNode, DatabaseRef databaseReference, List list) {
        this.kind = 1;
        this.context = firmalarimActivity;
        this.extra = jsonNode;
        this.callback = databaseReference;
        this.list = list;
    }

    @Override // unnamed.ErrorCallback
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 1: {
                FirmalarimActivity activity = (FirmalarimActivity) this.context;
                JsonNode companies = (JsonNode) this.extra;
                DatabaseRef databaseReference = (DatabaseRef) this.callback;
                List activeIds = (List) this.list;

                // Skips all view work once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ViewGroup viewGroup = activity.containerFirmalar;

                    // containerFirmalar must be set before this runs; otherwise the access check
                    // throws.
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("containerFirmalar");
                        throw null;
                    }
                    // Cleared first so each rebuild replaces the rows instead of appending
                    // duplicates.
                    viewGroup.removeAllViews();

                    // Walks company slots 1 to 3 and skips any slot whose code entry is missing.
                    for (int index = 1; index < 4; ++index) {

                        if (companies.child(FirmalarimActivity.codeKey(index)).getValue(String.class) != null) {
                            String docId = (String) companies.child(FirmalarimActivity.codeKey(index)).getValue(String.class);

                            if (docId != null) {
                                String firmaAdi = (String) companies.child(FirmalarimActivity.firmaNameKey(index)).getValue(String.class);

                                // Falls back to the document id when the slot has no stored name.
                                if (firmaAdi == null) {
                                    firmaAdi = docId;
                                }

                                // Only the exact value "araciKurum" yields "Aracı"; any other or
                                // missing type yields "Restoran".
                                String firmaType = Intrinsics.areEqual(
                                        (String) companies.child(FirmalarimActivity.typeKey(index)).getValue(String.class),
                                        "araciKurum") ? "Aracı" : "Restoran";
                                ArrayList children = companies.child(FirmalarimActivity.sideFirmsKey(index)).getChildren();
                                ArrayList linkedIds = new ArrayList();

                                // Children without a key are dropped.
                                for (Object child : children) {
                                    String key = ((JsonNode) child).getKey();

                                    if (key != null) {
                                        linkedIds.add(key);
                                    }
                                }

                                // Slot 1 is treated as the current company: bold label with " —
                                // Aktif", a different chevron color and no switch button.
                                boolean isCurrent = index == 1;
                                LinearLayout inner = new LinearLayout(activity);
                                // Orientation 1 is vertical and 0 horizontal; gravity 16 centers
                                // the row's items vertically.
                                inner.setOrientation(1);
                                inner.setPadding(0, 0, 0, 16);
                                LinearLayout headerRow = new LinearLayout(activity);
                                headerRow.setOrientation(0);
                                headerRow.setGravity(16);
                                TextView chevron = new TextView(activity);
                                chevron.setText("");
                                chevron.setTextSize(16.0F);
                                chevron.setTextColor(isCurrent ? -12345273 : -2937041);
                                chevron.setPadding(0, 0, 12, 0);
                                headerRow.addView((View) chevron);
                                TextView nameLabel = new TextView(activity);
                                StringBuilder label = new StringBuilder();
                                label.append(firmaAdi).append(" (").append(firmaType).append(")")
                                        .append(isCurrent ? " — Aktif" : "");
                                nameLabel.setText(label.toString());
                                nameLabel.setTextSize(14.0F);

                                if (isCurrent) {
                                    nameLabel.setTypeface(null, 1);
                                }

                                // Zero width with weight 1 and wrap-content height makes the label
                                // take all space the buttons leave.
                                nameLabel.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                                        0, -2, 1.0F));
                                headerRow.addView((View) nameLabel);
                                if (!isCurrent) {
                                    Button switchButton = new Button(activity);
                                    switchButton.setText("");
                                    switchButton.setTextSize(10.0F);
                                    switchButton.setOnClickListener(new FirmaClickListener(companies, activity, firmaAdi, index));
                                    headerRow.addView(switchButton);
                                }

                                Button deleteButton = new Button(activity);
                                deleteButton.setText("");
                                deleteButton.setTextSize(10.0F);
                                deleteButton.setOnClickListener(new FirmaClickListener(activity, docId, firmaAdi, index));
                                headerRow.addView((View) deleteButton);
                                inner.addView((View) headerRow);

                                // Each linked company's name is read asynchronously, and
                                // FirmaNameListener gets inner, so results land in this row after
                                // it is already shown.
                                for (Object linkedId : linkedIds) {
                                    String linkedFirmaId = (String) linkedId;
                                    CommonHelper.childPath(databaseReference, "firmalar", linkedFirmaId, "firmaAdi")
                                            .read(new FirmaNameListener(activity, linkedFirmaId, inner, (byte) 5));
                                }

                                ViewGroup container = activity.containerFirmalar;
                                if (container == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("containerFirmalar");
                                    throw null;
                                }
                                container.addView((View) inner);
                            }
                        }
                    }

                    // Runs even when no slot produced a row.
                    activity.showPendingRequests(activeIds);
                }

                break;
            }
            case 2: {
                Task task = (Task) this.context;
                Handler handler = (Handler) this.list;
                DispatchRunnable runnable = (DispatchRunnable) this.extra;
                ActionDispatcher dispatcher = (ActionDispatcher) this.callback;

                // Runs the task before reporting, then cancels the pending runnable so it cannot
                // fire after this failure.
                task.invoke();

                handler.removeCallbacks(runnable);
                dispatcher.invoke("Eski kayıt temizlenemedi: " + exception.getMessage());
                break;
            }
            case 3: {
                AtomicInteger successes = (AtomicInteger) this.context;
                AtomicInteger remaining = (AtomicInteger) this.list;
                AtomicBoolean completed = (AtomicBoolean) this.extra;
                Task callback = (Task) this.callback;

                // Countdown shared with other callbacks of the same batch; only the one that takes
                // remaining to zero finishes the batch. Example: remaining 3 and three failures
                // with no successes means the third failure resets lastRunTime to 0 and runs
                // callback.
                if (remaining.decrementAndGet() == 0) {
                    if (successes.get() == 0) {
                        CourierSyncManager.lastRunTime = 0L;
                    }

                    // compareAndSet ensures callback runs at most once even if another path also
                    // marks the batch completed.
                    if (completed.compareAndSet(false, true) && callback != null) {
                        callback.invoke();
                    }
                }

                break;
            }
            default: {
                Task task2 = (Task) this.context;
                RegisterActivity activity2 = (RegisterActivity) this.list;
                Button button = (Button) this.extra;
                ProgressBar progressBar = (ProgressBar) this.callback;
                task2.invoke();
                String msg = exception.getMessage();
                // A null message becomes empty so the searches below cannot fail.
                if (msg == null) {
                    msg = "";
                }
                // A message containing "KAYIT:" shows only the text after that marker up to the
                // next double quote, trimmed; example: a "KAYIT: abc" marker followed by a quote
                // shows "abc". Any other message gets the fixed prefix plus
                // Errors.messageOf(exception).
                CacheHelper.showToast(activity2,
                        StringUtils.contains(msg, "KAYIT:", false) ?
                                StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(msg, "KAYIT:"), "\"")).toString() :
                                "Kayıt tamamlanamadı: ".concat(Errors.messageOf(exception)), 1);
                // Re-enables the button and hides the progress bar with visibility 8 so the user
                // can retry.
                button.setEnabled(true);
                progressBar.setVisibility(8);

                break;
            }
        }

    }

    @Override // unnamed.ResultCallback7
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                Activity context = (Activity) this.context;
                List activeIds = (List) this.list;
                Map firma = (Map) this.extra;
                String docId = (String) this.callback;

                // Does nothing once the activity is finishing.
                if (!context.isFinishing()) {
                    Iterable iterable;
                    // A result that is not a List, and items that are not Maps, are dropped, so
                    // bad data gives an empty dialog instead of a cast failure.
                    if (result instanceof List) {
                        iterable = (List) result;
                    } else {
                        iterable = null;
                    }

                    List remitter;
                    if (iterable != null) {
                        ArrayList maps = new ArrayList();
                        remitter = maps;
                        for (Object o : iterable) {
                            Map item;
                            if (o instanceof Map) item = (Map) o;
                            else item = null;
                            if (item != null) maps.add(item);
                        }
                    } else {
                        remitter = null;
                    }

                    List remittersList = remitter == null ? EmptyLists.EMPTY : remitter;
                    int size = remittersList.size();
                    boolean[] checkedItems = new boolean[size];

                    // Each row starts checked when activeIds contains that row's "" entry;
                    // checkedItems stays index-aligned with remittersList.
                    for (int index = 0; index < size; index++) {
                        checkedItems[index] = activeIds.contains(((Map) remittersList.get(index)).get(""));
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    StringBuilder sb = new StringBuilder("");
                    Object title = firma.get("");
                    AlertDialog.Builder titledBuilder = builder.setTitle(sb.append(title == null ? "" : title).toString());

                    ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(remittersList));
                    for (Map gonderici : (List<Map>) remittersList) {
                        StringBuilder line = new StringBuilder();
                        Object simge = gonderici.get("simge");
                        if (simge == null) {
                            simge = "";
                        }
                        // Each label reads as simge, a space, the name, then "dolu/sinir" in
                        // parentheses; a missing simge becomes empty, other missing values print
                        // as null.
                        labels.add(line.append(simge).append(' ').append(gonderici.get("")).append("  (")
                                .append(gonderici.get("dolu")).append('/').append(gonderici.get("sinir")).append(')')
                                .toString());
                    }

                    // The same checkedItems array is given to the multi-choice listener and to
                    // SaveListener; "Vazgeç" has no listener and just closes the dialog.
                    titledBuilder.setMultiChoiceItems((CharSequence[]) labels.toArray(new String[0]), checkedItems,
                                    new MultiChoiceListener(checkedItems, (byte) 3))
                            .setPositiveButton("Kaydet", new SaveListener(activeIds, remittersList, context, docId, checkedItems, (byte) 3))
                            .setNeutralButton("", new ClickActionHandler(context, docId, (byte) 2))
                            .setNegativeButton("Vazgeç", null).show();
                }

                return;
            }
            default: {
                Activity activity = (PerformansActivity) this.context;
                ViewGroup viewGroup = (LinearLayout) this.list;
                TextView textView = (TextView) this.extra;
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.callback;

                if (!activity.isFinishing()) {
                    // Removes the placeholder text view before handing the data on.
                    viewGroup.removeView((View) textView);
                    // JSONObject.wrap turns the result into a JSON-compatible value and returns
                    // null when it cannot, which is replaced by an empty JSONArray.
                    Object data = JSONObject.wrap(result);
                    resultDispatcher.invoke(data == null ? new JSONArray() : data);
                }
                return;
            }
        }

    }

    /**
     * General constructor; the meaning of each Object argument depends on kind, as cast in the
     * matching branch.
     */
    public MultiTaskCallback(Object context, Object list, Object extra, Object callback, byte kind) {
        this.kind = kind;
        this.context = context;
        this.list = list;
        this.extra = extra;
        this.callback = callback;
    }
}
