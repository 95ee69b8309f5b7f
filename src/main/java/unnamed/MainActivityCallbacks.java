/*
 * Routes the results of asynchronous calls back to MainActivity. One object serves as both the
 * success and the failure listener, and the byte kind fixed at construction picks the branch that
 * runs in each handler. Success branches read a Map response and do one of several things: cache a
 * score, show the terms dialog, forward a blocked status to the UI thread, render a task list into
 * the menu text, or save ad settings and rebuild the ad button. Failure branches turn the
 * exception into a toast or hand it to a runnable on the UI thread. A kind not listed in a switch
 * runs that switch's default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * MainActivity icin gorev sonucu ve hata geri cagirilari; yapilacak is kind degeriyle secilir.
 */
public final class MainActivityCallbacks implements SuccessListener, ErrorCallback {
    /**
     * Chooses the branch in both onSuccess and onFailure. The two switches list different values,
     * so a kind written for one handler falls into the other handler's default branch. For
     * example, kind 2 runs the ad-settings branch if it ever reaches onSuccess.
     */
    public final byte kind;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        byte b = this.kind;
        // Starts empty, so the terms dialog shows no text when the response has no "maddeler"
        // list. Case 9 reuses it as the label buffer for each task.
        String str = "";
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                // Kind 0 ignores a non-Map result and a missing or non-numeric "puan" without
                // reporting anything.
                Map result = obj instanceof Map ? (Map) obj : null;
                Object puanValue = result != null ? result.get("puan") : null;
                Number puan = puanValue instanceof Number ? (Number) puanValue : null;
                if (puan != null) {
                    // intValue truncates, so a score of 12.7 is stored and shown as 12.
                    int intValue = puan.intValue();
                    mainActivity.getSharedPreferences("onbellek", 0).edit().putInt("puan", intValue).apply();
                    // The banner is refreshed only when BannerManager currently holds an activity;
                    // the cached score is written either way.
                    MainActivity bannerActivity = BannerManager.mainActivity;
                    if (bannerActivity != null) {
                        BannerManager.showScore(intValue, bannerActivity);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Toast.makeText(mainActivity, "Talebiniz admine iletildi", 1).show();
                return;
            case 4:
                // The toast is skipped once the activity is finishing.
                if (!mainActivity.isFinishing()) {
                    CacheHelper.showToast(mainActivity, "Firmanıza bildirildi. Konumu sıfırlarlarsa ya da mesainizi başlatırlarsa bildirim gelir.", 1);
                    return;
                }
                return;
            case 6:
                Map terms = obj instanceof Map ? (Map) obj : null;
                // The dialog is built only when "gerekli" is exactly Boolean.TRUE, the activity is
                // not finishing and the static flag is still false.
                if (terms == null || !Intrinsics.areEqual(terms.get("gerekli"), Boolean.TRUE) || mainActivity.isFinishing() || Preconditions.termsChecked) {
                    return;
                }
                // The flag is set before the dialog is built, so any later kind-6 response in the
                // same process returns early at the check above.
                Preconditions.termsChecked = true;
                // Padding is scaled by screen density. For example, density 2.0 gives 40 px at the
                // sides and 24 px at the top.
                float density = mainActivity.getResources().getDisplayMetrics().density;
                LinearLayout linearLayout = new LinearLayout(mainActivity);
                linearLayout.setOrientation(1);
                int i = (int) (20 * density);
                linearLayout.setPadding(i, (int) (density * 12), i, 0);
                Object maddelerValue = terms.get("maddeler");
                Iterable maddeler = maddelerValue instanceof List ? (List) maddelerValue : null;
                if (maddeler != null) {
                    // Numbering starts at 1 because the index is incremented before use, so ["a",
                    // "b"] becomes "1. a" and "2. b".
                    ArrayList lines = new ArrayList(ListUtils.sizeOrDefault(maddeler));
                    int index = 0;
                    for (Object madde : maddeler) {
                        index++;
                        // The index can only become negative through int overflow, which this
                        // check turns into an exception.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        lines.add(index + ". " + madde);
                    }
                    // The numbered lines are joined with a blank line between items.
                    str = CollectionUtils.joinToString(lines, "\n\n", null, 62);
                }
                ScrollView scrollView = new ScrollView(mainActivity);
                TextView textView = new TextView(mainActivity);
                textView.setText(str);
                textView.setTextSize(14.0f);
                scrollView.addView(textView);
                // The scroll area fills the width (-1) and is half the screen height. For example,
                // a 1920 px high screen gives 960 px.
                linearLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.5d)));
                CheckBox checkBox = new CheckBox(mainActivity);
                Object onayValue = terms.get("onay");
                String onayText = onayValue instanceof String ? (String) onayValue : null;
                // When the server omits "onay" or "baslik", fixed Turkish defaults are used for
                // the checkbox text and the title.
                if (onayText == null) {
                    onayText = "Okudum ve kabul ediyorum.";
                }
                checkBox.setText(onayText);
                checkBox.setPadding(0, (int) (density * 8), 0, 0);
                linearLayout.addView(checkBox);
                Object baslikValue = terms.get("baslik");
                String baslik = baslikValue instanceof String ? (String) baslikValue : null;
                // The dialog cannot be cancelled, and its positive button gets no click listener
                // here. DialogShowListener receives the dialog and the checkbox when the dialog is
                // shown.
                AlertDialog dialog = new AlertDialog.Builder(mainActivity).setTitle(baslik == null ? "Kullanım koşulları" : baslik).setView(linearLayout).setCancelable(false).setPositiveButton("Devam", null).create();
                dialog.setOnShowListener(new DialogShowListener(dialog, checkBox, (byte) 3));
                dialog.show();
                return;
            case 7:
                Map status = obj instanceof Map ? (Map) obj : null;
                // Kind 7 acts only when "engelli" is exactly Boolean.TRUE. It passes the whole
                // response map to a runnable posted on the UI thread.
                if (status == null || !Intrinsics.areEqual(status.get("engelli"), Boolean.TRUE)) {
                    return;
                }
                mainActivity.runOnUiThread(new DispatchRunnable(mainActivity, status, (byte) 28));
                return;
            case 9:
                int mainFlags = MainActivity.NO_FLAGS;
                // Kind 9 stops when the activity is finishing or destroyed, because everything
                // after this point touches its views.
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }
                Map response = obj instanceof Map ? (Map) obj : null;
                Object gorevlerValue = response != null ? response.get("gorevler") : null;
                Iterable gorevler = gorevlerValue instanceof List ? (List) gorevlerValue : null;
                // Items that are not Maps are dropped. A missing or non-list "gorevler" becomes
                // EmptyLists.EMPTY, so the code below never sees null.
                List tasks = gorevler != null ? new ArrayList() : null;
                if (gorevler != null) {
                    for (Object item : gorevler) {
                        Map taskMap = item instanceof Map ? (Map) item : null;
                        if (taskMap != null) {
                            tasks.add(taskMap);
                        }
                    }
                } else {
                    tasks = null;
                }
                if (tasks == null) {
                    tasks = EmptyLists.EMPTY;
                }
                TextView menuText = (TextView) mainActivity.findViewById(R.id.txtMenuFirmalar);
                if (menuText != null) {
                    // With no tasks, pendingText is cleared and the method returns without
                    // changing the menu view's text or visibility.
                    if (tasks.isEmpty()) {
                        mainActivity.pendingText = null;
                        return;
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Görevlerim");
                    // StyleSpan(1) makes the "Görevlerim" heading bold.
                    spannableStringBuilder.setSpan(new StyleSpan(1), 0, spannableStringBuilder.length(), 0);
                    Iterator it = tasks.iterator();
                    while (it.hasNext()) {
                        Map task = (Map) it.next();
                        spannableStringBuilder.append((CharSequence) "\n");
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append((CharSequence) "");
                        // The colour for this task's line depends on whether "mesaide" is
                        // Boolean.TRUE. The span is anchored where the line begins.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Intrinsics.areEqual(task.get("mesaide"), Boolean.TRUE) ? -15293622 : -2349530), length, Math.min(length + 1, spannableStringBuilder.length()), 0);
                        Object type = task.get("");
                        // The label depends on the type value: "destek" keeps "destek", "ilan"
                        // becomes "ilanlar", and anything else uses hedefAd's string, or empty
                        // when hedefAd is absent.
                        if (!Intrinsics.areEqual(type, "destek")) {
                            if (Intrinsics.areEqual(type, "ilan")) {
                                str = "ilanlar";
                            } else {
                                Object hedefAd = task.get("hedefAd");
                                String hedefAdText = hedefAd != null ? hedefAd.toString() : null;
                                str = hedefAdText != null ? hedefAdText : "";
                            }
                        } else {
                            str = "destek";
                        }
                        // The group fields then override the label. "kendi" replaces it with
                        // "destek (kendi)". A group equal to the type value replaces it with
                        // grupAd when grupAd is present. Any other group puts grupAd in front of
                        // it.
                        if (Intrinsics.areEqual(task.get("grup"), "kendi")) {
                            str = "destek (kendi)";
                        } else if (Intrinsics.areEqual(task.get("grup"), task.get(""))) {
                            Object grupAd = task.get("grupAd");
                            String grupAdText = grupAd != null ? grupAd.toString() : null;
                            if (grupAdText != null) {
                                str = grupAdText;
                            }
                        } else {
                            str = ((Object) task.get("grupAd")) + "" + str;
                        }
                        StringBuilder sb = new StringBuilder();
                        Object siraValue = task.get("");
                        Number sira = siraValue instanceof Number ? (Number) siraValue : null;
                        // Each line reads as the order number, then ". ", then the label. For
                        // example, sira 3 and label "ilanlar" give "3. ilanlar". A non-numeric
                        // sira leaves the number out.
                        spannableStringBuilder.append((CharSequence) sb.append(sira != null ? (Object) Integer.valueOf(sira.intValue()) : "").append(". ").append(str).toString());
                    }
                    // The built text is kept on the activity as well as shown, and the menu view
                    // is made visible.
                    mainActivity.pendingText = spannableStringBuilder;
                    menuText.setText(spannableStringBuilder);
                    menuText.setVisibility(0);
                    return;
                }
                return;
            default:
                Map adSettings = obj instanceof Map ? (Map) obj : null;
                if (adSettings != null) {
                    // Ad settings are saved before the finishing check, so they are stored even
                    // when the activity is closing.
                    AppHelpers.saveAdSettings(mainActivity, adSettings);
                }
                if (mainActivity.isFinishing()) {
                    return;
                }
                LinearLayout container = mainActivity.containerAnaIcerik;
                if (container == null) {
                    // Throws if the activity has not assigned its main container yet.
                    Intrinsics.throwUninitializedPropertyAccessException("containerAnaIcerik");
                    throw null;
                }
                // Any existing button tagged "reklamDugme" is removed first. The background task
                // then starts only when "acik" in the "reklam" preferences is true, and that value
                // defaults to false.
                Button button = (Button) container.findViewWithTag("reklamDugme");
                if (button != null) {
                    container.removeView(button);
                }
                if (mainActivity.getSharedPreferences("reklam", 0).getBoolean("acik", false)) {
                    new Thread(new BackgroundTask2(mainActivity, container, (byte) 7)).start();
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        byte b = this.kind;
        String str = "";
        Activity activity = this.activity;
        switch (b) {
            case 2:
                // A null message is treated as empty text.
                String message = exc.getMessage();
                if (message != null) {
                    str = message;
                }
                // The check for "TELEFON:" is case-sensitive. When the marker is present, the
                // toast shows the trimmed text after it, up to the next double quote. For example,
                // `err TELEFON: kayitli"}` shows "kayitli". Any other message, including an empty
                // one, gets the generic connection-error text.
                Toast.makeText(activity, StringUtils.contains(str, "TELEFON:", false) ? StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(str, "TELEFON:"), "\"")).toString() : "Gönderilemedi. İnternet bağlantısını kontrol edin.", 1).show();
                return;
            case 3:
                CacheHelper.showToast(activity, Errors.messageOf(exc), 1);
                return;
            case 5:
                if (!activity.isFinishing()) {
                    // A null message becomes "Hata".
                    String errorText = exc.getMessage();
                    if (errorText == null) {
                        errorText = "Hata";
                    }
                    // Two prefixes are removed in order: first "Permission denied:", then
                    // everything up to and including the first listed tag and its colon. For
                    // example, "Permission denied: x MASA: dolu" becomes "dolu".
                    String withoutPrefix = Pattern.compile("^Permission denied:\\s*").matcher(errorText).replaceAll("");
                    String cleaned = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(withoutPrefix).replaceAll("");
                    CacheHelper.showToast(activity, cleaned, 1);
                    return;
                }
                return;
            default:
                // Every other kind hands the exception and the activity to a runnable on the UI
                // thread.
                activity.runOnUiThread(new DispatchRunnable(exc, activity, (byte) 27));
                return;
        }
    }
}
