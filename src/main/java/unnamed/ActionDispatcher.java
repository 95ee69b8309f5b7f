/*
 * Routes many unrelated callbacks through one class: the constructor stores a target object and a
 * kind byte, and invoke casts both the target and its argument according to that kind. The kinds
 * cover reacting to realtime change events for a Subscription, forwarding results and errors to
 * dispatchers, updating views, saving preferences and building a performance card. Every branch
 * except kinds 2 and 15 returns FontComponentRegistrar.unitFactory as its result. Kind 2 returns a
 * string, and kind 15 returns whatever Utils.createScoreCard builds. Any exception, checked ones
 * included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ActionDispatcher implements ResultCallback3 {
    /**
     * Selects the branch of invoke. Values 0 to 18 have their own case, and any other value takes
     * the default branch, which expects a ThemeColor target.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so a mismatched kind and target pair fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // Kind 0 tracks a flag across calls. restartAll runs only for a true that arrives
                // while done is set, and done is left as the inverse of the latest value. Trace:
                // with done set, true restarts and clears done; a second true does nothing; a
                // false sets done again, so the next true restarts.
                case 0: {
                    RegisterState registerState = (RegisterState) this.target;
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue && registerState.done) {
                        SubscriptionSync.restartAll();
                    }
                    registerState.done = !booleanValue;
                    return FontComponentRegistrar.unitFactory;
                }
                case 1: {
                    // Kind 1 decides how a realtime ChangeEvent affects the subscription. A null
                    // event, an unmatched table or missing data trigger a full refresh, a row that
                    // fails a filter is ignored, and a row with an id can be debounced.
                    Subscription subscription = (Subscription) this.target;
                    ChangeEvent changeEvent = (ChangeEvent) obj;
                    if (changeEvent == null) {
                        subscription.scheduleRefresh();
                        return FontComponentRegistrar.unitFactory;
                    }
                    // Takes the first ItemFilter whose table matches; later filters for the same
                    // table are never consulted.
                    ItemFilter itemFilter = null;
                    Iterator it = subscription.items.iterator();
                    while (it.hasNext()) {
                        ItemFilter candidate = (ItemFilter) it.next();
                        if (candidate.table.equals(changeEvent.table)) {
                            itemFilter = candidate;
                            break;
                        }
                    }
                    JSONObject jSONObject = changeEvent.data;
                    if (itemFilter == null || jSONObject == null) {
                        subscription.scheduleRefresh();
                        return FontComponentRegistrar.unitFactory;
                    }
                    // A missing filter key forces a full refresh; a differing value ignores the change.
                    Iterator it2 = itemFilter.filters.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (!jSONObject.has(key)) {
                            subscription.scheduleRefresh();
                            return FontComponentRegistrar.unitFactory;
                        }
                        // Values are compared as strings, so a JSON number 5 matches a filter
                        // value of "5".
                        if (!Intrinsics.areEqual(jSONObject.get(key).toString(), value)) {
                            return FontComponentRegistrar.unitFactory;
                        }
                    }
                    // The id is taken only when idField is set and the row holds a non-null value
                    // for it, converted with toString.
                    String idField = itemFilter.idField;
                    String id = null;
                    if (idField != null && jSONObject.has(idField) && !jSONObject.isNull(idField)) {
                        id = jSONObject.get(idField).toString();
                    }
                    // This debounces the refresh. Each id cancels the pending task and schedules a
                    // new one 150 ms out, so a burst with gaps under 150 ms ends in one deferred
                    // refresh. The lock guards both keys and pollTask.
                    if (subscription.unfiltered && id != null) {
                        synchronized (subscription) {
                            subscription.keys.add(id);
                            Future pendingRefresh = subscription.pollTask;
                            if (pendingRefresh != null) {
                                // cancel(false) does not interrupt a refresh that is already
                                // running; only one that has not started yet is dropped.
                                pendingRefresh.cancel(false);
                            }
                            subscription.pollTask = RealtimeClient.scheduler.schedule(new RefreshTask(subscription, (byte) 3), 150L, TimeUnit.MILLISECONDS);
                        }
                        return FontComponentRegistrar.unitFactory;
                    }
                    // Reached when the subscription is not unfiltered or the row has no id, so no
                    // key can be queued for the debounced refresh.
                    subscription.scheduleRefresh();
                    return FontComponentRegistrar.unitFactory;
                }
                case 2:
                    // Formats an element for a collection's string form. It prints a placeholder
                    // when the element is the collection itself, so the output does not recurse
                    // forever.
                    return obj == ((AbstractSdList) this.target) ? "(this Collection)" : String.valueOf(obj);
                case 3:
                    ((RegistrationTask) this.target).invoke();
                    return FontComponentRegistrar.unitFactory;
                case 4:
                    ((Task) this.target).invoke();
                    return FontComponentRegistrar.unitFactory;
                case 5:
                    ((LoginAction) this.target).invoke();
                    return FontComponentRegistrar.unitFactory;
                case 6: {
                    // The Boolean's value does not change what happens, but a null argument throws
                    // NullPointerException on unboxing. The target callback is then wrapped in an
                    // ObserverTask of kind 2 and posted to the main thread.
                    ResultCallback3 resultCallback3 = (ResultCallback3) this.target;
                    ((Boolean) obj).booleanValue();
                    RemoteQueryClient.postToMain(new ObserverTask(resultCallback3, (byte) 2));
                    return FontComponentRegistrar.unitFactory;
                }
                case 7: {
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.target;
                    String message = (String) obj;
                    // getClass() serves as a null check, throwing NullPointerException before the
                    // toast; the same pattern appears in several other branches.
                    message.getClass();
                    CacheHelper.showToast(firmalarimActivity, message, 1);
                    return FontComponentRegistrar.unitFactory;
                }
                case 8: {
                    ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                    CodedException codedException = (CodedException) obj;
                    codedException.getClass();
                    // A canceled sign-in reports null to the dispatcher. Any other failure reports
                    // a text built from the exception message, or from its code when the message
                    // is null.
                    if (codedException instanceof CanceledException) {
                        resultDispatcher.invoke(null);
                    } else {
                        resultDispatcher.invoke("Google ile giriş yapılamadı: " + (codedException.getMessage() != null ? codedException.getMessage() : codedException.getCode()));
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 9: {
                    ResultDispatcher resultDispatcher2 = (ResultDispatcher) this.target;
                    String str = ((ValueHolder) obj).value.text;
                    // A null text is forwarded as an empty string, so this kind never hands null
                    // to the dispatcher.
                    if (str == null) {
                        str = "";
                    }
                    resultDispatcher2.invoke(str);
                    return FontComponentRegistrar.unitFactory;
                }
                case 10: {
                    ToggleController toggleController = (ToggleController) this.target;
                    Boolean bool = (Boolean) obj;
                    // Passes the value and its negation; a null Boolean throws
                    // NullPointerException while being negated.
                    toggleController.update(bool, !bool);
                    return FontComponentRegistrar.unitFactory;
                }
                case 11: {
                    MikrofonEgitActivity mikrofonEgitActivity = (MikrofonEgitActivity) this.target;
                    List list = (List) obj;
                    list.getClass();
                    // Kind 11 explains which action a list of candidate phrases maps to, trying
                    // three lookups in order. User overrides come first, then any phrase the
                    // router classifies as a package command, then the built-in command list.
                    VoiceCommand findCommandWithOverrides = MicVoiceCommands.findCommandWithOverrides(mikrofonEgitActivity, list);
                    String str3 = null;
                    if (findCommandWithOverrides != null) {
                        str3 = findCommandWithOverrides.title;
                    } else {
                        boolean routed = false;
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            String str4 = (String) it3.next();
                            Locale locale = VoiceCommandRouter.ROOT_LOCALE;
                            str4.getClass();
                            if (VoiceCommandRouter.classify(str4) != null) {
                                str3 = "Paket komutu (ara / adres / yol / mesaj)";
                                routed = true;
                                break;
                            }
                        }
                        // routed keeps the plain command lookup from replacing the router's fixed
                        // title.
                        if (!routed) {
                            VoiceCommand findCommand = MicVoiceCommands.findCommand(list);
                            if (findCommand != null) {
                                str3 = findCommand.title;
                            }
                        }
                    }
                    // The dialog quotes the first phrase, or an empty string when the list is
                    // empty. It then shows the chosen title, or a fixed not-bound message when no
                    // lookup matched.
                    CharSequence charSequence = (CharSequence) CollectionUtils.firstOrNull(list);
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    StringBuilder sb = new StringBuilder("Duyulan: \"");
                    sb.append((Object) charSequence);
                    sb.append("\"\n\n");
                    sb.append(str3 != null ? "Yapılacak işlem: ".concat(str3) : "Bu söz hiçbir işleme bağlı değil. Aşağıdan bir işleme ekleyebilirsiniz.");
                    CacheHelper.showDialog(mikrofonEgitActivity, sb.toString());
                    return FontComponentRegistrar.unitFactory;
                }
                case 12: {
                    DatabaseRef databaseRef = (DatabaseRef) this.target;
                    Void unused = (Void) obj;
                    // Kind 12 ignores its Void argument and attaches a value listener of
                    // CacheHelper kind 9 at the child reached by the two keys.
                    databaseRef.child("zaman", "alan").addValueEventListener(new CacheHelper((byte) 9));
                    return FontComponentRegistrar.unitFactory;
                }
                case 13: {
                    PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.target;
                    String category = (String) obj;
                    category.getClass();
                    // The change is ignored while pendingCategory is set or when the category
                    // equals the current one, so a repeated selection neither rewrites preferences
                    // nor refilters.
                    if (paketIlanlariActivity.pendingCategory == null && !category.equals(paketIlanlariActivity.category)) {
                        paketIlanlariActivity.category = category;
                        // apply() writes the category to the "kategori" key of the
                        // "paket_ilanlari" preferences asynchronously.
                        paketIlanlariActivity.getSharedPreferences("paket_ilanlari", 0).edit().putString("kategori", category).apply();
                        paketIlanlariActivity.updateFilterUi();
                        List listings = paketIlanlariActivity.ilanlar;
                        // When listings are not loaded yet, only the filter UI reflects the new
                        // category.
                        if (listings != null) {
                            paketIlanlariActivity.applyFilters(listings);
                        }
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 14:
                    ((Button) this.target).setText(((String) obj).concat(" haritada aç"));
                    return FontComponentRegistrar.unitFactory;
                case 15: {
                    PerformansActivity performansActivity = (PerformansActivity) this.target;
                    JSONObject jSONObject = (JSONObject) obj;
                    // Kind 15 builds a score card from a JSON summary. The title falls back to
                    // "kod" when "ad" is missing or empty, because optString returns an empty
                    // string for a missing key.
                    String optString = jSONObject.optString("ad");
                    if (optString.length() == 0) {
                        optString = jSONObject.optString("kod");
                    }
                    optString.getClass();
                    // The score stays null when "puan" is absent. A present value that cannot be
                    // read as an int throws JSONException, which is rethrown through sneakyThrow.
                    Integer valueOf = jSONObject.has("puan") ? Integer.valueOf(jSONObject.getInt("puan")) : null;
                    StringBuilder sb2 = new StringBuilder("Son 90 gün: ");
                    // optInt yields 0 for missing counts, so the summary line always shows three
                    // numbers.
                    sb2.append(jSONObject.optInt("paket"));
                    sb2.append(" paket · dükkan kaynaklı gecikme ");
                    sb2.append(jSONObject.optInt("dukkanGecikme"));
                    sb2.append(" · iptal ");
                    sb2.append(jSONObject.optInt("iptal"));
                    JSONObject optJSONObject = jSONObject.optJSONObject("yildiz");
                    String str2 = "";
                    // The star line is added only when a "yildiz" object exists. Its average is
                    // shown with a decimal comma, so an "ort" of "4.6" appears as 4,6.
                    if (optJSONObject != null) {
                        String optString2 = optJSONObject.optString("ort");
                        optString2.getClass();
                        String replace = optString2.replace('.', ',');
                        str2 = "\nKurye değerlendirmesi: ★ " + replace + " (" + optJSONObject.optInt("sayi") + " kurye)";
                    }
                    sb2.append(str2);
                    return Utils.createScoreCard(performansActivity, optString, valueOf, sb2.toString());
                }
                case 16: {
                    ImageView imageView = (ImageView) this.target;
                    Bitmap bitmap = (Bitmap) obj;
                    List list2 = ProfilActivity.documentLabels;
                    // A null bitmap leaves the current image in place.
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 17: {
                    TaskSource resultCallback6 = (TaskSource) this.target;
                    Event event = (Event) obj;
                    event.getClass();
                    // Kind 17 fails the task source with an ErrorResult carrying the event message
                    // and the fixed value 6.
                    resultCallback6.setException(new ErrorResult(event.message, null, 6));
                    return FontComponentRegistrar.unitFactory;
                }
                case 18: {
                    PacketListener packetListener = (PacketListener) this.target;
                    ((Event) obj).getClass();
                    // The event is only null-checked; every listener kind ends in the same default
                    // return.
                    switch (packetListener.kind) {
                        default:
                            return FontComponentRegistrar.unitFactory;
                    }
                }
                default: {
                    ThemeColor themeColor = (ThemeColor) this.target;
                    // The default kind puts the theme name under "tema" in the editor it receives.
                    // It does not apply or commit, so the value is saved only if the caller does.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    editor.getClass();
                    editor.putString("tema", themeColor.name);
                    return FontComponentRegistrar.unitFactory;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so callers see the original exception, checked or not;
            // the throw keyword here only ends the branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
