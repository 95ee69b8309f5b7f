/*
 * Holds one of 28 numbered MainActivity actions and runs it when invoke is called, choosing the
 * switch branch by the kind byte given at construction. Most branches cause a side effect, such as
 * showing a dialog, changing the shift, opening a screen or calling the server, and return the
 * shared FontComponentRegistrar.unitFactory object. Kinds 15 to 18 instead return a
 * text-and-target pair for a reminder, tip or suggestion. Several kinds share a body: 0 and 1, 2
 * and 4, 3 and 5, 6 and 8, 7 and 9, 11 to 13, and 26 and 27. Kind 20 shares its body with every
 * unlisted kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.KuryeService;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.MesailerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several MainActivity actions, selected by kind.
public final class MainActivityTask implements Task {
    /**
     * Values outside 0 to 27, including negative bytes, reach the default branch.
     */
    public final byte kind;
    public final MainActivity activity;

    public MainActivityTask(byte kind, MainActivity activity, boolean flag) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both constructors store the same two fields and differ only in parameter order.
     */
    public MainActivityTask(MainActivity activity, byte kind) {
        this.kind = kind;
        AppState appState = AppState.INSTANCE;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = null;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                AlertDialog dialog = DialogHelper.activeDialog;
                // Shows the DialogHelper dialog with a UiTaskHandler of kind 1 as its listener.
                DialogHelper.showWithListener(activity, new UiTaskHandler(activity, (byte) 1));
                return FontComponentRegistrar.unitFactory;
            }
            case 1: {
                AlertDialog dialog = DialogHelper.activeDialog;
                DialogHelper.showWithListener(activity, new UiTaskHandler(activity, (byte) 1));
                return FontComponentRegistrar.unitFactory;
            }
            case 2: {
                AppState appState = AppState.INSTANCE;
                QueueHelpers.joinQueueAtBranch(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 3: {
                AppState appState = AppState.INSTANCE;
                ListSetup.showQueueDialog(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 4: {
                AppState appState = AppState.INSTANCE;
                QueueHelpers.joinQueueAtBranch(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 5: {
                AppState appState = AppState.INSTANCE;
                ListSetup.showQueueDialog(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 6: {
                // A shift is started only when the mesai preferences do not already mark one as
                // aktif. A repeated accept therefore starts no second shift and shows no second
                // toast; it just returns.
                SharedPreferences sp = activity.getSharedPreferences("mesai", Context.MODE_PRIVATE);
                if (!sp.getBoolean("aktif", false)) {
                    AppState appState = AppState.INSTANCE;
                    ShiftUtils.startShift(activity, true);
                    CacheHelper.showToast(activity, "Mesainiz başladı", 1);
                    return FontComponentRegistrar.unitFactory;
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 7: {
                // Only reports that the shift start was declined; nothing is stored.
                CacheHelper.showToast(activity, "Mesai başlatma isteğini reddettiniz", 1);
                return FontComponentRegistrar.unitFactory;
            }
            case 8: {
                SharedPreferences sp = activity.getSharedPreferences("mesai", Context.MODE_PRIVATE);
                if (!sp.getBoolean("aktif", false)) {
                    AppState appState = AppState.INSTANCE;
                    ShiftUtils.startShift(activity, true);
                    CacheHelper.showToast(activity, "Mesainiz başladı", 1);
                    return FontComponentRegistrar.unitFactory;
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 9: {
                CacheHelper.showToast(activity, "Mesai başlatma isteğini reddettiniz", 1);
                return FontComponentRegistrar.unitFactory;
            }
            // Runs only while the activity is neither finishing nor destroyed. If nothing is
            // stored under the read key in the kurye preferences, it shows the no-shift message.
            // Otherwise it queries the database, and a ResponseHandler of kind 1 receives the
            // result.
            case 10: {
                AppState appState = AppState.INSTANCE;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SharedPreferences sp = activity.getSharedPreferences("kurye", Context.MODE_PRIVATE);
                    String kuryeAdi = sp.getString("", null);
                    if (kuryeAdi == null) {
                        ShiftUtils.showShiftMessage(appState, activity, "Mesainiz yok, mesai başlatılamaz. Firmanız mesai açınca başlatabilirsiniz.");
                    } else {
                        ArrayList queueList = CharCaseKt.pathSegments(ListSetup.getRootPath(activity));
                        // The path is built onto an empty list in this order: the root path's
                        // segments, then the stored value's segments, then merkez.
                        ArrayList path = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, queueList), CharCaseKt.pathSegments(kuryeAdi));
                        DatabaseRef databaseRef = new DatabaseRef(CollectionUtils.plus(path, CharCaseKt.pathSegments("merkez")), null);
                        databaseRef.query(new ResponseHandler(activity, (byte) 1));
                    }
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 11: {
                AppState appState = AppState.INSTANCE;
                // Starts the shift with false, while kinds 6 and 8 pass true.
                ShiftUtils.startShift(activity, false);
                return FontComponentRegistrar.unitFactory;
            }
            case 12: {
                AppState appState = AppState.INSTANCE;
                ShiftUtils.startShift(activity, false);
                return FontComponentRegistrar.unitFactory;
            }
            case 13: {
                AppState appState = AppState.INSTANCE;
                ShiftUtils.startShift(activity, false);
                return FontComponentRegistrar.unitFactory;
            }
            case 14: {
                AppState appState = AppState.INSTANCE;
                // Restores running state after a shift start. Everything is skipped unless the
                // activity is alive and the mesai preferences mark the shift as aktif.
                if (!activity.isFinishing() && !activity.isDestroyed()
                        && activity.getSharedPreferences("mesai", Context.MODE_PRIVATE).getBoolean("aktif", false)) {
                    QueueHelpers.dispatchRequest(appState, activity, new ActionHandler((byte) 22));
                    RuntimeChecks.afterShiftStart(activity);
                    // Starting the foreground service can throw. The failure is only logged, so
                    // the break and availability steps below still run.
                    try {
                        activity.startForegroundService(new Intent(activity, KuryeService.class));
                    } catch (Exception e) {
                        Log.w("ServisBaslatici",
                                "Ön plan servisi başlatılamadı (uygulama arka planda olabilir): " + e.getMessage());
                    }
                    SharedPreferences sp = activity.getSharedPreferences("mesai", Context.MODE_PRIVATE);
                    long breakStart = sp.getLong("molaBaslangic", 0L);
                    // A break is resumed only when molada is set and a start time above 0 was
                    // stored.
                    if (sp.getBoolean("molada", false) && breakStart > 0L) {
                        // A break lasts 30 minutes.
                        long remaining = 1800000L - (System.currentTimeMillis() - breakStart);
                        // Raised in both branches, even when the break has already run out.
                        AppState.onBreak = true;
                        // For example, a break started 10 minutes ago gives 1800000 − 600000 =
                        // 1200000 ms. The button is then relabeled and MainRunnable kind 4 runs 20
                        // minutes later. A break older than 30 minutes gives remaining ≤ 0, so
                        // announceArrival runs at once.
                        if (remaining <= 0L) {
                            ListSetup.announceArrival(activity);
                        } else {
                            activity.getMolaButton().setText("Moladan Dön");
                            QueueHelpers.announceBreak(appState);
                            AppState.handler.postDelayed(new MainRunnable(activity, (byte) 4), remaining);
                        }
                    }
                    // This reads the shared flag, which an earlier call may also have raised. The
                    // courier is marked available only when not on break and durum is bosta; a
                    // missing or null durum counts as bosta. This branch never lowers available.
                    if (!AppState.onBreak) {
                        String status = activity.getSharedPreferences("kurye", Context.MODE_PRIVATE).getString("durum", "bosta");
                        if ((status == null ? "bosta" : status).equals("bosta")) {
                            AppState.available = true;
                        }
                    }
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 15: {
                // Returns RemindersRepo.resolve's result for hatirlatma and the list read under
                // HATIRLATMALAR, with DEFAULT_REMINDERS as the default.
                return RemindersRepo.resolve(activity, "hatirlatma",
                        RemindersRepo.readSuggestions(activity, "HATIRLATMALAR", RemindersRepo.DEFAULT_REMINDERS));
            }
            case 16: {
                // Builds the list from the ONERILER array of the stored JSON. Only items with a
                // non-blank metin are kept, each paired with its hedef. A missing JSON, a missing
                // array, or an array with no usable item gives DEFAULT_SUGGESTIONS.
                JSONObject json = RemindersRepo.readJson(activity);
                List suggestions;
                if (json != null) {
                    JSONArray array = json.optJSONArray("ONERILER");
                    if (array != null) {
                        IntRange2 indices = CharCaseKt.until(0, array.length());
                        ArrayList parsed = new ArrayList<>();
                        suggestions = parsed;
                        Iterator iterator = indices.iterator();
                        while (true) {
                            IntSpanIterator indexIterator = (IntSpanIterator) iterator;
                            if (!indexIterator.hasMore) {
                                break;
                            }
                            JSONObject item = array.optJSONObject(indexIterator.nextInt());
                            Pair2 suggestion;
                            if (item != null) {
                                String text = item.optString("metin");
                                if (StringUtils.isBlank(text)) {
                                    text = null;
                                }
                                if (text != null) {
                                    String goal = item.optString("hedef");
                                    // A blank hedef, or the text null, becomes no goal.
                                    if (StringUtils.isBlank(goal) || goal.equals("null")) {
                                        goal = null;
                                    }
                                    suggestion = new Pair2(text, goal);
                                } else {
                                    suggestion = null;
                                }
                            } else {
                                suggestion = null;
                            }
                            if (suggestion != null) {
                                parsed.add(suggestion);
                            }
                        }
                        if (parsed.isEmpty()) {
                            suggestions = null;
                        }
                        if (suggestions == null) {
                            suggestions = RemindersRepo.DEFAULT_SUGGESTIONS;
                        }
                    } else {
                        suggestions = RemindersRepo.DEFAULT_SUGGESTIONS;
                    }
                } else {
                    suggestions = RemindersRepo.DEFAULT_SUGGESTIONS;
                }
                // Rotate through the suggestions on each call.
                SharedPreferences sp = activity.getSharedPreferences("kurye_uyarilari", Context.MODE_PRIVATE);
                // The counter grows by one on each call. floorMod keeps the index in range even
                // after the int wraps negative. For example, with 3 suggestions and a stored 4,
                // item 1 is chosen and 5 is stored.
                int index = sp.getInt("sira_oneri", 0);
                sp.edit().putInt("sira_oneri", index + 1).apply();
                Pair2 chosen = (Pair2) suggestions.get(Math.floorMod(index, suggestions.size()));
                String text = (String) chosen.first;
                String goal = (String) chosen.second;
                // performans maps to ActionHandler kind 29 and profil to MainActionHandler kind 0.
                // Any other goal, or none, leaves the target null.
                if (Intrinsics.areEqual(goal, "performans")) {
                    target = new ActionHandler((byte) 29);
                } else if (Intrinsics.areEqual(goal, "profil")) {
                    target = new MainActionHandler((byte) 0);
                }
                return new Pair2(text, target);
            }
            case 17: {
                // Same resolution as kind 15, with DEFAULT_TIPS as the default list.
                return RemindersRepo.resolve(activity, "",
                        RemindersRepo.readSuggestions(activity, "", RemindersRepo.DEFAULT_TIPS));
            }
            case 18: {
                // Same resolution as kind 15, using araba, the ARABA_ONERI list and
                // DEFAULT_CAR_SUGGESTIONS.
                return RemindersRepo.resolve(activity, "araba",
                        RemindersRepo.readSuggestions(activity, "ARABA_ONERI", RemindersRepo.DEFAULT_CAR_SUGGESTIONS));
            }
            case 19: {
                int requestCode = MainActivity.REQUEST_CODE;
                // Logs out by clearing the offline cache and three preference files, then opens
                // GirisActivity and finishes this activity. apply changes the in-memory
                // preferences at once and writes to disk in the background, so the new screen
                // already reads them empty.
                ShiftUtils.clearOfflineCache();
                activity.getSharedPreferences("oturum", Context.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences("kurye", Context.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences("hesap_kurye", Context.MODE_PRIVATE).edit().clear().apply();
                activity.startActivity(new Intent(activity, GirisActivity.class).addFlags(268468224));
                activity.finish();
                return FontComponentRegistrar.unitFactory;
            }
            case 20: {
                int requestCode = MainActivity.REQUEST_CODE;
                AppState appState = AppState.INSTANCE;
                ListSetup.refreshQueue(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 21: {
                int requestCode = MainActivity.REQUEST_CODE;
                // Kinds 21, 22, 23 and 25 only open IlanlarActivity, MesailerActivity,
                // AyarlarActivity and GecmisActivity.
                activity.startActivity(new Intent(activity, IlanlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 22: {
                int requestCode = MainActivity.REQUEST_CODE;
                activity.startActivity(new Intent(activity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 23: {
                int requestCode = MainActivity.REQUEST_CODE;
                activity.startActivity(new Intent(activity, AyarlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 24: {
                int requestCode = MainActivity.REQUEST_CODE;
                // Only a successful result reaches MainActivityCallbacks kind 9; no failure
                // listener is attached here.
                ApiClient.call("kurye_gorevlerim").addOnSuccessListener(new MainActivityCallbacks(activity, (byte) 9));
                return FontComponentRegistrar.unitFactory;
            }
            case 25: {
                int requestCode = MainActivity.REQUEST_CODE;
                activity.startActivity(new Intent(activity, GecmisActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 26: {
                int requestCode = MainActivity.REQUEST_CODE;
                AppState appState = AppState.INSTANCE;
                // Kinds 26 and 27 both toggle the shift.
                ShiftUtils.toggleShift(activity);
                return FontComponentRegistrar.unitFactory;
            }
            case 27: {
                AppState appState = AppState.INSTANCE;
                ShiftUtils.toggleShift(activity);
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                AppState appState = AppState.INSTANCE;
                // Kind 20 and every unlisted kind refresh the queue.
                ListSetup.refreshQueue(activity);
                return FontComponentRegistrar.unitFactory;
            }
        }
    }
}
