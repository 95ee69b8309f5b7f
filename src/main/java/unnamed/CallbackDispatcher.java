/*
 * Routes asynchronous results and UI events for several screens through one object. Its byte kind
 * picks the behavior, and three Object fields (target, extra, payload) carry that behavior's
 * inputs, cast back to concrete types inside each branch. onSuccess takes a raw response and does
 * one of several things: shows toasts, rebuilds the company, task and intermediary lists, fills
 * company scores, caches a job catalog in shared preferences, or switches the ad screen between
 * closed, finished and loaded states. onComplete takes a finished Task2 and either starts a
 * background TaskRunner after success or reports online or offline status and clears the refresh
 * flags. run, also reached from onMarkerClick, picks, lists or opens listings at a map point;
 * constructors must pair each kind with the field types its branch casts to, or the cast fails
 * when the callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Instances never change after construction. The class serves as success listener, runnable,
 * task-completion callback and marker listener, and which method is meaningful depends on the kind
 * it was built with.
 */
public final class CallbackDispatcher implements SuccessListener, Runnable, TaskCallback, Marker.OnMarkerClickListener {
    /**
     * Branch selector read by onSuccess and onComplete. Kinds 11 and 16 are set by their own
     * constructors and other values come through the four-argument constructor. Values not matched
     * in onSuccess fall into the ad-screen default branch, and any value other than 11 falls into
     * onComplete's status-toast branch.
     */
    public final byte kind;
    /**
     * Usually the activity or task the branch acts on; it is cast per branch, so a mismatched type
     * throws ClassCastException only when the callback fires.
     */
    public final Object target;
    /**
     * Second per-branch input, such as an action name, a container view, a context, a listing map
     * or a list of requested codes.
     */
    public final Object extra;
    /**
     * Third per-branch input, typically the follow-up task, callback, view or list that the branch
     * invokes or reads.
     */
    public final Object payload;

    /**
     * Builds the kind 11 dispatcher used by onComplete. The activity shows the failure toast, the
     * handler receives FALSE on failure or is wrapped for the background run on success, and the
     * string is handed to the TaskRunner thread.
     */
    public CallbackDispatcher(Activity activity, ActionHandler actionHandler, String str) {
        this.kind = (byte) 11;
        this.target = activity;
        this.payload = actionHandler;
        this.extra = str;
    }

    /** Kind 10: a listing pin on the listings map was tapped (run). */
    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        // Delegates to run so a pin tap behaves like the runnable path; returning true marks the
        // click as handled, so the map performs no default marker action such as opening an info
        // window.
        run();
        return true;
    }

    /**
     * Resolves a tap on a map point: extra is the tapped listing and payload holds every listing
     * at that point. Selection is compared by reference, so an equal but separate map instance
     * counts as a new selection rather than a second tap.
     */
    @Override
    public void run() {
        PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.target;
        Map map = (Map) this.extra;
        List list = (List) this.payload;
        // A second tap on the listing that is already selected opens its detail instead of
        // selecting it again.
        if (paketIlanlariActivity.selected == map) {
            paketIlanlariActivity.openDetail(map);
        } else if (list.size() > 1) {
            AlertDialogBuilder alertBuilder = new AlertDialogBuilder(paketIlanlariActivity);
            ((AlertDialogParams) alertBuilder.params).title = "Bu noktada " + list.size() + " ilan";
            ArrayList arrayList = new ArrayList<>(ListUtils.sizeOrDefault(list));
            for (Map listing : (List<Map>) list) {
                Object companyName = listing.get("firmaAdi");
                // A listing without "firmaAdi" shows the fixed fallback label in place of the
                // company name.
                if (companyName == null) {
                    companyName = "\u0130\u015fletme";
                }
                StringBuilder append = new StringBuilder().append(companyName).append(" \u00b7 ")
                        .append(PaketIlanlariActivity.formatPrice(listing.get("ucret")));
                Object distance = listing.get("km");
                // Distance is appended only when "km" is a Number; a string or missing value drops
                // it, so a row reads "name · price" or "name · price · 2.5 km".
                Number n = distance instanceof Number ? (Number) distance : null;
                arrayList.add(append.append(n != null ? " \u00b7 " + n + " km" : "").toString());
            }
            // The whole list goes to the click handler, and rows keep list order, so the picked
            // row index maps straight back to its listing.
            alertBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new ClickActionHandler(paketIlanlariActivity, list, (byte) 9));
            alertBuilder.show();
        } else {
            // Storing the selection before refreshMap lets the redraw reflect it, and a later tap
            // on the same pin then reaches openDetail.
            paketIlanlariActivity.selected = map;
            paketIlanlariActivity.refreshMap();
        }
    }

    /**
     * obj is the raw response and is type-checked before use in every branch. A wrongly shaped
     * response degrades to an empty list, an empty map or a no-op rather than a cast error.
     */
    @Override
    public void onSuccess(Object obj) {
        // The try block lets checked exceptions from JSON building in kind 8 escape through
        // rethrow without this override having to declare them.
        try {
            byte kind = this.kind;
            // Shared empty-list fallback. Branches replace it only when the response holds a
            // usable list, so the rendering loops below can iterate without null checks.
            List entries = EmptyLists.EMPTY;
            // Shared loop counter starting at zero for the while loops in kinds 7 and 8; each
            // branch uses it once.
            int index = 0;
            Object payload = this.payload;
            Object extra = this.extra;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        Activity activity = (Activity) target;
                        String action = (String) extra;
                        Task task = (Task) payload;
                        // The hash code test narrows the candidate action and equals then confirms
                        // it. Any action matching none of the three names, including one that
                        // merely shares a hash, gets the fallback message.
                        int hashCode = action.hashCode();
                        String message;
                        if (hashCode != -934890014) {
                            if (hashCode != 113878) {
                                if (hashCode == 3115167 && action.equals("ekle")) {
                                    message = "Cihaz eklendi";
                                } else {
                                    message = "Ana cihaz de\u011fi\u015fti";
                                }
                            } else if (action.equals("sil")) {
                                message = "Cihaz silindi";
                            } else {
                                message = "Ana cihaz de\u011fi\u015fti";
                            }
                        } else if (action.equals("reddet")) {
                            message = "Reddedildi";
                        } else {
                            message = "Ana cihaz de\u011fi\u015fti";
                        }
                        // Duration 0 is Toast.LENGTH_SHORT. The toast shows even while the
                        // activity is finishing, but the follow-up task runs only while it is
                        // still alive.
                        Toast.makeText(activity, message, 0).show();
                        if (!activity.isFinishing()) {
                            task.invoke();
                        }
                        return;
                    }
                case 3:
                    {
                        FirmalarimActivity activity = (FirmalarimActivity) target;
                        ViewGroup container = (LinearLayout) extra;
                        DialogHolder selectionCallback = (DialogHolder) payload;
                        int requestCode = FirmalarimActivity.REQUEST_CODE;
                        // Both checks keep the branch from touching views of an activity that went
                        // away while the request was in flight; in that case the response is
                        // dropped.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Map response;
                            if (obj instanceof Map) {
                                response = (Map) obj;
                            } else {
                                response = null;
                            }
                            Object intermediariesValue;
                            // A non-map response or a missing or non-list "aracilar" leaves
                            // entries as the shared empty list.
                            if (response != null) {
                                intermediariesValue = response.get("aracilar");
                            } else {
                                intermediariesValue = null;
                            }
                            Iterable intermediaries;
                            if (intermediariesValue instanceof List) {
                                intermediaries = (List) intermediariesValue;
                            } else {
                                intermediaries = null;
                            }
                            ArrayList companyMaps;
                            if (intermediaries != null) {
                                companyMaps = new ArrayList<>();
                                // Non-map elements are skipped, so a list like [map, null, "x"]
                                // yields one company.
                                for (Object item : intermediaries) {
                                    Map company;
                                    if (item instanceof Map) {
                                        company = (Map) item;
                                    } else {
                                        company = null;
                                    }
                                    if (company != null) {
                                        companyMaps.add(company);
                                    }
                                }
                            } else {
                                companyMaps = null;
                            }
                            if (companyMaps != null) {
                                entries = companyMaps;
                            }
                            // Clearing first makes a repeated response replace the buttons rather
                            // than append to them.
                            container.removeAllViews();
                            // The empty-state text takes the place of buttons; the loop that
                            // follows then adds nothing.
                            if (entries.isEmpty()) {
                                TextView emptyView = new TextView(activity);
                                emptyView.setText("\u015eehrinizde arac\u0131 firma bulunamad\u0131.");
                                emptyView.setTextColor(-7829368);
                                container.addView(emptyView);
                            }
                            for (Map company : (List<Map>) entries) {
                                Object codeValue = company.get("kod");
                                // Entries without "kod" are skipped, because the code is what the
                                // click listener carries.
                                if (codeValue != null) {
                                    String code = codeValue.toString();
                                    if (code == null) {
                                        continue;
                                    }
                                    Object nameValue = company.get("ad");
                                    String name;
                                    // The button label falls back to the code when "ad" is
                                    // missing.
                                    if (nameValue == null || (name = nameValue.toString()) == null) {
                                        name = code;
                                    }
                                    // linked holds only when "bagli" compares equal to
                                    // Boolean.TRUE; a string such as "true" does not count.
                                    boolean linked = Intrinsics.areEqual(company.get("bagli"), Boolean.TRUE);
                                    Button button = new Button(activity);
                                    StringBuilder builder = new StringBuilder(name);
                                    Object ratingValue = company.get("puan");
                                    Number rating;
                                    if (ratingValue instanceof Number) {
                                        rating = (Number) ratingValue;
                                    } else {
                                        rating = null;
                                    }
                                    // For name "X", puan 4 and linked, the label is "X · ★ 4
                                    // (bağlısınız)". A non-numeric puan drops the star part.
                                    button.setText(builder.append(rating != null ? " \u00b7 \u2605 " + rating : "")
                                            .append(linked ? " (ba\u011fl\u0131s\u0131n\u0131z)" : "").toString());
                                    button.setAllCaps(false);
                                    // Already linked companies stay listed but disabled, so they
                                    // cannot be picked again.
                                    button.setEnabled(!linked);
                                    // The listener gets both the display name and the code along
                                    // with the dialog holder.
                                    button.setOnClickListener(new FormClickListener(activity, name, selectionCallback, code));
                                    container.addView(button);
                                }
                            }
                        }
                        return;
                    }
                case 4:
                    {
                        FirmalarimActivity activity = (FirmalarimActivity) target;
                        Map request = (Map) extra;
                        Task task = (Task) payload;
                        int requestCode = FirmalarimActivity.REQUEST_CODE;
                        CacheHelper.showToast(activity, FirmalarimActivity.nameOf(request).concat(" talebi silindi"), 0);
                        // The task runs right after the toast; this branch has no lifecycle check
                        // of its own.
                        task.invoke();
                        return;
                    }
                case 5:
                    {
                        // Kind 5 rebuilds the "Görevlerim" section in order: a card for each task
                        // in "gorevler", then a card for each company in "firmalar" that has no
                        // task, then an optional empty hint. Finally the pending requests in
                        // payload go to showPendingRequests.
                        FirmalarimActivity activity = (FirmalarimActivity) target;
                        JsonNode jsonNode = (JsonNode) extra;
                        List companyRequests = (List) payload;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ViewGroup container = activity.containerFirmalar;
                            // containerFirmalar must be set before this callback fires; otherwise
                            // the helper throws and nothing is drawn.
                            if (container == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("containerFirmalar");
                                throw null;
                            }
                            container.removeAllViews();
                            Map response;
                            if (obj instanceof Map) {
                                response = (Map) obj;
                            } else {
                                response = null;
                            }
                            // A non-map response becomes an empty map, so every later get returns
                            // null and both lists fall back to empty.
                            if (response == null) {
                                response = EmptyMap.INSTANCE;
                            }
                            // Captured before rendering and used only in the final empty-state
                            // test.
                            boolean noRequests = companyRequests.isEmpty();
                            // The whole response is kept on the activity, even when it is the
                            // empty map, so quotaInfo always reflects the latest call.
                            activity.quotaInfo = response;
                            Object tasksValue = response.get("gorevler");
                            Iterable taskItems;
                            if (tasksValue instanceof List) {
                                taskItems = (List) tasksValue;
                            } else {
                                taskItems = null;
                            }
                            ArrayList taskMaps;
                            if (taskItems != null) {
                                taskMaps = new ArrayList<>();
                                for (Object item : taskItems) {
                                    Map taskMap;
                                    if (item instanceof Map) {
                                        taskMap = (Map) item;
                                    } else {
                                        taskMap = null;
                                    }
                                    if (taskMap != null) {
                                        taskMaps.add(taskMap);
                                    }
                                }
                            } else {
                                taskMaps = null;
                            }
                            List tasks;
                            // tasks falls back to the shared empty list, not the company list:
                            // entries is reassigned to companies only afterward, so the two never
                            // alias.
                            if (taskMaps == null) {
                                tasks = entries;
                            } else {
                                tasks = taskMaps;
                            }
                            Object companiesValue = response.get("firmalar");
                            Iterable companyItems;
                            if (companiesValue instanceof List) {
                                companyItems = (List) companiesValue;
                            } else {
                                companyItems = null;
                            }
                            ArrayList companyMaps;
                            if (companyItems != null) {
                                companyMaps = new ArrayList<>();
                                for (Object item : companyItems) {
                                    Map company;
                                    if (item instanceof Map) {
                                        company = (Map) item;
                                    } else {
                                        company = null;
                                    }
                                    if (company != null) {
                                        companyMaps.add(company);
                                    }
                                }
                            } else {
                                companyMaps = null;
                            }
                            if (companyMaps != null) {
                                entries = companyMaps;
                            }
                            // density converts density-independent sizes to pixels. At density 2.0
                            // the header's bottom padding of 6 becomes 12 px.
                            float density = activity.getResources().getDisplayMetrics().density;
                            ViewGroup headerContainer = activity.containerFirmalar;
                            if (headerContainer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("containerFirmalar");
                                throw null;
                            }
                            TextView createLabel = FirmalarimActivity.createLabel(activity, density, "G\u00f6revlerim", 16.0F, -14540254,
                                    32);
                            createLabel.setPadding(0, 0, 0, (int) (6.0F * density));
                            headerContainer.addView(createLabel);
                            // Remembers groups that already received a "Seç" button, so a group
                            // with several tasks gets it on its first qualifying card only.
                            HashSet selectedGroups = new HashSet<>();
                            for (Map taskMap : (List<Map>) tasks) {
                                Object groupValue = taskMap.get("grup");
                                // Tasks without "grup" are not rendered at all and also cannot
                                // hide a company below.
                                if (groupValue != null) {
                                    String group = groupValue.toString();
                                    if (group != null) {
                                        LinearLayout card = FirmalarimActivity.addCard(activity, density);
                                        Object onDuty = taskMap.get("mesaide");
                                        Boolean yes = Boolean.TRUE;
                                        // The header color depends only on whether "mesaide"
                                        // equals TRUE; both colors are fixed ARGB ints.
                                        Integer color = Intrinsics.areEqual(onDuty, yes) ? -15293622 : -2349530;
                                        StringBuilder titleBuilder = new StringBuilder();
                                        Object numberValue = taskMap.get("no");
                                        Number number;
                                        if (numberValue instanceof Number) {
                                            number = (Number) numberValue;
                                        } else {
                                            number = null;
                                        }
                                        // The title uses the integer part of "no": 3 or 3.0 gives
                                        // "3. görev", while a missing or non-numeric value leaves
                                        // just ". görev".
                                        LinearLayout header = FirmalarimActivity.addHeaderRow(activity, density, card, color,
                                                titleBuilder.append(number != null
                                                ? (Object) Integer.valueOf(number.intValue()) : "")
                                                .append(". g\u00f6rev").toString());
                                        // findHat looks the group up in jsonNode. The button needs
                                        // a non-null value other than 1, and selectedGroups.add is
                                        // evaluated last, so only qualifying groups get recorded
                                        // and add returns false for a repeat.
                                        Integer memberCount = FirmalarimActivity.findHat(jsonNode, group);
                                        if (memberCount != null && memberCount.intValue() != 1 && selectedGroups.add(group)) {
                                            FirmalarimActivity.addActionButton(activity, header, "Se\u00e7",
                                                    new DispatchTask(activity, memberCount, (byte) 4));
                                        }
                                        // Every rendered task gets its own "Sil" button bound to
                                        // its task map and the shared jsonNode.
                                        FirmalarimActivity.addActionButton(activity, header, "Sil",
                                                new UiTask(activity, jsonNode, taskMap, (byte) 0));
                                        Object chainValue = taskMap.get("zincir");
                                        String chain;
                                        if (chainValue != null) {
                                            chain = chainValue.toString();
                                        } else {
                                            chain = null;
                                        }
                                        // A "zincir" text, when present, replaces the whole group
                                        // and target description on this card.
                                        if (chain != null) {
                                            card.addView(FirmalarimActivity.createLabel(activity, density, chain, 14.0F, -14540254,
                                                    96));
                                        } else {
                                            boolean viaIntermediary = Intrinsics.areEqual(taskMap.get("grupAraci"), yes);
                                            Object workType = taskMap.get("calisma");
                                            String workLabel;
                                            // Only the two listed work types get a suffix, e.g.
                                            // "esnaf" gives " (esnaf)"; any other value leaves the
                                            // suffix empty.
                                            if (Intrinsics.areEqual(workType, "sigortali")) {
                                                workLabel = "sigortal\u0131";
                                            } else if (Intrinsics.areEqual(workType, "esnaf")) {
                                                workLabel = "esnaf";
                                            } else {
                                                workLabel = null;
                                            }
                                            String workSuffix;
                                            if (workLabel != null) {
                                                workSuffix = " (" + workLabel + ")";
                                            } else {
                                                workSuffix = "";
                                            }
                                            // The group value "kendi" gets a fixed sole-proprietor
                                            // label plus the work suffix instead of the joined
                                            // description.
                                            if (group.equals("kendi")) {
                                                card.addView(FirmalarimActivity.createLabel(activity, density,
                                                        "\u015eah\u0131s firmas\u0131 \u00b7 esnaf kurye".concat(workSuffix),
                                                        14.0F, -14540254, 96));
                                            } else {
                                                StringBuilder lineBuilder = new StringBuilder();
                                                Object groupNameValue = taskMap.get("grupAd");
                                                String groupName = groupNameValue != null ? groupNameValue.toString() : null;
                                                String targetType;
                                                // Intermediary tasks and "kurye_firma" targets share
                                                // one fixed label. Other target types have
                                                // underscores turned into spaces, so "a_b" becomes
                                                // "a b".
                                                if (!viaIntermediary) {
                                                    Object targetTypeValue = taskMap.get("hedefTur");
                                                    if (targetTypeValue == null) {
                                                        targetType = null;
                                                    } else if (!targetTypeValue.equals("kurye_firma")) {
                                                        targetType = StringReplacer.replace(targetTypeValue.toString(), '_', ' ');
                                                    } else {
                                                        targetType = "kurye y\u00f6netim kurumu";
                                                    }
                                                } else {
                                                    targetType = "kurye y\u00f6netim kurumu";
                                                }
                                                // Null parts are dropped before joining with " · ",
                                                // so a missing group name leaves just the target
                                                // type; the work suffix goes after the joined text.
                                                card.addView(FirmalarimActivity.createLabel(activity, density,
                                                        TextConcat.build(lineBuilder,
                                                        CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{groupName, targetType}), " \u00b7 ", null, 62), workSuffix),
                                                        14.0F, -14540254, 96));
                                            }
                                            // The "↳" target line appears for groups other than
                                            // "kendi" when the task is via an intermediary or its
                                            // "tur" is not "firma".
                                            if (!group.equals("kendi") && (viaIntermediary || !Intrinsics.areEqual(taskMap.get("tur"), "firma"))) {
                                                Object targetNameValue = taskMap.get("hedefAd");
                                                String targetName = targetNameValue != null ? targetNameValue.toString() : null;
                                                Object targetTypeValue = taskMap.get("hedefTur");
                                                card.addView(FirmalarimActivity.createLabel(activity, density,
                                                        "\u21b3 "
                                                        .concat(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{targetName,
                                                        targetTypeValue == null ? null
                                                        : targetTypeValue.equals("kurye_firma") ? "kurye y\u00f6netim kurumu"
                                                        : StringReplacer.replace(targetTypeValue.toString(), '_', ' ')}), " \u00b7 ", null, 62)),
                                                        0.0F, 0, 88));
                                            }
                                        }
                                        // Jobs are optional; non-map items are skipped and only
                                        // jobs with a start value "bas" are listed.
                                        Object jobsValue = taskMap.get("isler");
                                        Iterable jobItems;
                                        if (jobsValue instanceof List) {
                                            jobItems = (List) jobsValue;
                                        } else {
                                            jobItems = null;
                                        }
                                        if (jobItems != null) {
                                            ArrayList jobs = new ArrayList<>();
                                            for (Object item : jobItems) {
                                                Map job;
                                                if (item instanceof Map) {
                                                    job = (Map) item;
                                                } else {
                                                    job = null;
                                                }
                                                if (job != null) {
                                                    jobs.add(job);
                                                }
                                            }
                                            ArrayList startedJobs = new ArrayList<>();
                                            int jobCount = jobs.size();
                                            int jobIndex = 0;
                                            while (jobIndex < jobCount) {
                                                Object item = jobs.get(jobIndex);
                                                jobIndex++;
                                                if (((Map) item).get("bas") != null) {
                                                    startedJobs.add(item);
                                                }
                                            }
                                            int startedCount = startedJobs.size();
                                            int startedIndex = 0;
                                            while (startedIndex < startedCount) {
                                                Object item = startedJobs.get(startedIndex);
                                                startedIndex++;
                                                Map job = (Map) item;
                                                StringBuilder lineBuilder = new StringBuilder("\u21b3 ");
                                                Object jobName = job.get("ad");
                                                // The job label prefers "ad" and falls back to
                                                // "firma"; if both are missing, StringBuilder
                                                // appends the text "null".
                                                if (jobName == null) {
                                                    jobName = job.get("firma");
                                                }
                                                StringBuilder line = lineBuilder.append(jobName).append(" \u00b7 ")
                                                        .append(job.get("bas")).append('\u2013');
                                                // A missing "bit" leaves an open range, so start s
                                                // with no end renders as "↳ name · s–".
                                                Object jobEnd = job.get("bit");
                                                if (jobEnd == null) {
                                                    jobEnd = "";
                                                }
                                                card.addView(FirmalarimActivity.createLabel(activity, density,
                                                        line.append(jobEnd).toString(), 0.0F, 0, 88));
                                            }
                                        }
                                        // A warning label is added under the card when "bekliyor"
                                        // equals TRUE.
                                        if (Intrinsics.areEqual(taskMap.get("bekliyor"), Boolean.TRUE)) {
                                            card.addView(FirmalarimActivity.createLabel(activity, density,
                                                    "Firman\u0131n onay\u0131 bekleniyor", 12.0F, -4959479, 64));
                                        }
                                    }
                                }
                            }
                            // The label lets the inner task scan jump straight to the next company
                            // once a match is found.
                            companiesLoop: for (Map company : (List<Map>) entries) {
                                Object codeValue = company.get("kod");
                                if (codeValue != null) {
                                    String code = codeValue.toString();
                                    if (code != null) {
                                        // Companies that already have a task are listed above
                                        if (!tasks.isEmpty()) {
                                            Iterator iterator = tasks.iterator();
                                            while (iterator.hasNext()) {
                                                // A company counts as covered only when some task's
                                                // "grup" equals its code string; a group stored as a
                                                // number would not match.
                                                if (Intrinsics.areEqual(((Map) iterator.next()).get("grup"), code)) {
                                                    continue companiesLoop;
                                                }
                                            }
                                        }
                                        LinearLayout card = FirmalarimActivity.addCard(activity, density);
                                        Object nameValue = company.get("ad");
                                        String name;
                                        // The header falls back to the code when "ad" is missing.
                                        if (nameValue == null || (name = nameValue.toString()) == null) {
                                            name = code;
                                        }
                                        LinearLayout header = FirmalarimActivity.addHeaderRow(activity, density, card, null, name);
                                        // This "Sil" acts on the company itself, carrying its code
                                        // and map, not on a task.
                                        CompanyAction removeAction = new CompanyAction(activity, jsonNode, code, company, (byte) 0);
                                        FirmalarimActivity.addActionButton(activity, header, "Sil", removeAction);
                                        // The subtitle tells intermediary companies (with "araci"
                                        // TRUE) apart from plain companies; both say no task
                                        // exists yet.
                                        card.addView(FirmalarimActivity.createLabel(activity, density,
                                                Intrinsics.areEqual(company.get("araci"), Boolean.TRUE)
                                                ? "arac\u0131 firmas\u0131 \u00b7 hen\u00fcz g\u00f6rev yok"
                                                : "g\u00f6rev yok", 12.0F, -7829368, 96));
                                    }
                                }
                            }
                            // The hint appears only when there are no tasks, no companies and no
                            // pending requests. With pending requests present, it is suppressed
                            // even if both lists are empty.
                            if (tasks.isEmpty() && entries.isEmpty() && noRequests) {
                                ViewGroup emptyContainer = activity.containerFirmalar;
                                if (emptyContainer == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("containerFirmalar");
                                    throw null;
                                }
                                emptyContainer.addView(FirmalarimActivity.createLabel(activity, density,
                                        "Ba\u011fl\u0131 oldu\u011funuz firma yok. A\u015fa\u011f\u0131daki \"Firma ekle\" ile ekleyin.",
                                        0.0F, -7829368, 104));
                            }
                            // Called on every render that reaches this point, including when all
                            // lists are empty.
                            activity.showPendingRequests(companyRequests);
                        }
                        return;
                    }
                case 6:
                    {
                        BaseActivity activity = (BaseActivity) target;
                        String message = (String) extra;
                        Task task = (Task) payload;
                        // Duration 1 is Toast.LENGTH_LONG; the caller supplies the message, and
                        // the task follows immediately with no lifecycle check.
                        CacheHelper.showToast(activity, message, 1);
                        task.invoke();
                        return;
                    }
                case 7:
                    {
                        // Kind 7 merges company scores: extra holds the codes that were requested,
                        // and payload is the listing map later handed to applyCompanyScores.
                        IlanlarActivity ilanlarActivity = (IlanlarActivity) target;
                        ArrayList codes = (ArrayList) extra;
                        LinkedHashMap linkedHashMap = (LinkedHashMap) payload;
                        int noFlag = IlanlarActivity.NO_FLAG;
                        boolean finishing = ilanlarActivity.isFinishing();
                        Map companyScores = ilanlarActivity.companyScores;
                        if (!finishing) {
                            // Each requested code is first stored with a null score, so codes the
                            // response omits still end up with an entry holding no score.
                            int codeCount = codes.size();
                            int codeIndex = 0;
                            while (codeIndex < codeCount) {
                                Object code = codes.get(codeIndex);
                                codeIndex++;
                                companyScores.put((String) code, null);
                            }
                            List responseList;
                            if (obj instanceof List) {
                                responseList = (List) obj;
                            } else {
                                responseList = null;
                            }
                            // A non-list response counts as empty, leaving only the null
                            // placeholders.
                            List items = responseList != null ? responseList : entries;
                            ArrayList companyMaps = new ArrayList<>();
                            for (Object item : items) {
                                if (item instanceof Map) {
                                    companyMaps.add(item);
                                }
                            }
                            int companyCount = companyMaps.size();
                            while (index < companyCount) {
                                Object item = companyMaps.get(index);
                                index++;
                                Map company = (Map) item;
                                // String.valueOf turns a missing "kod" into the key "null". A code
                                // present in both lists is overwritten by the response value.
                                String code = String.valueOf(company.get("kod"));
                                Object ratingValue = company.get("puan");
                                Number rating;
                                if (ratingValue instanceof Number) {
                                    rating = (Number) ratingValue;
                                } else {
                                    rating = null;
                                }
                                // Scores are truncated to int, so 4.7 becomes 4; a non-numeric
                                // "puan" stores null.
                                companyScores.put(code, rating != null ? Integer.valueOf(rating.intValue()) : null);
                            }
                            // Runs once after all scores are stored, and only while the activity
                            // is not finishing.
                            IlanlarActivity.applyCompanyScores(linkedHashMap, ilanlarActivity);
                        }
                        return;
                    }
                case 8:
                    {
                        // Kind 8 caches the job catalog. A non-map response runs the DispatchTask
                        // instead; otherwise "katalog" goes to preferences as JSON, "aktif" is
                        // saved, and the view updater gets "turler" alongside the catalog.
                        DispatchTask dispatchTask = (DispatchTask) target;
                        Context context = (ProfilActivity) extra;
                        ViewUpdater viewUpdater = (ViewUpdater) payload;
                        Map jobLabels = JobCatalog.JOB_LABELS;
                        Map response;
                        if (obj instanceof Map) {
                            response = (Map) obj;
                        } else {
                            response = null;
                        }
                        if (response == null) {
                            dispatchTask.invoke();
                        } else {
                            ArrayList catalogList = JobCatalog.toCatalogList(response.get("katalog"));
                            // Preferences file "is_turu" in private mode (0) holds both the
                            // "katalog" JSON and the "aktif" value read again in kind 9.
                            SharedPreferences.Editor edit = context.getSharedPreferences("is_turu", 0).edit();
                            JSONArray arr = new JSONArray();
                            int size = catalogList.size();
                            while (index < size) {
                                Object item = catalogList.get(index);
                                index++;
                                JobCategory jobItem = (JobCategory) item;
                                // Each category becomes an object with keys tur, ad, aciklama and
                                // meslekler. JSONObject.put can throw JSONException, which the
                                // surrounding try passes on through rethrow.
                                arr.put(new JSONObject().put("tur", jobItem.type).put("ad", jobItem.name).put("aciklama", jobItem.description)
                                        .put("meslekler", new JSONArray(jobItem.professions)));
                            }
                            // apply writes to disk asynchronously, while the in-memory preferences
                            // already hold the new value for readers in this process.
                            edit.putString("katalog", arr.toString()).apply();
                            Object active = response.get("aktif");
                            // A missing "aktif" passes null to setActiveType.
                            JobCatalog.setActiveType(context, active != null ? active.toString() : null);
                            // "turler" goes through the same converter as "katalog", so both
                            // arguments are lists of the same element type.
                            viewUpdater.compareOrRender(JobCatalog.toCatalogList(response.get("turler")), catalogList);
                        }
                        return;
                    }
                case 9:
                    {
                        // Kind 9: if the category in extra is the current active type, the stored
                        // active type is reset to "kurye". The runnable runs in either case, after
                        // the reset.
                        Context context = (Activity) target;
                        JobCategory jobItem = (JobCategory) extra;
                        ActionRunnable actionRunnable = (ActionRunnable) payload;
                        if (JobCatalog.getActiveType(context).equals(jobItem.type)) {
                            context.getSharedPreferences("is_turu", 0).edit().putString("aktif", "kurye").apply();
                        }
                        actionRunnable.run();
                        return;
                    }
                default:
                    {
                        // Default branch drives the ad screen and catches every kind not listed
                        // above: extra is the container and payload the ad layout.
                        ReklamActivity reklamActivity = (ReklamActivity) target;
                        ViewGroup container = (LinearLayout) extra;
                        LinearLayout adLayout = (LinearLayout) payload;
                        int requestCode = ReklamActivity.REQUEST_CODE;
                        if (!reklamActivity.isFinishing()) {
                            Map response;
                            if (obj instanceof Map) {
                                response = (Map) obj;
                            } else {
                                response = null;
                            }
                            // A non-map response, like a finishing activity, leaves the screen
                            // unchanged.
                            if (response != null) {
                                Object closed = response.get("kapali");
                                Boolean yes = Boolean.TRUE;
                                // "kapali" is checked before "bitti", so a response with both TRUE
                                // shows the closed caption.
                                if (Intrinsics.areEqual(closed, yes)) {
                                    container.removeAllViews();
                                    Object reasonValue = response.get("neden");
                                    String reason;
                                    // The server's "neden" text replaces the default caption when
                                    // present.
                                    if (reasonValue == null || (reason = reasonValue.toString()) == null) {
                                        reason = "Reklam izleme kapal\u0131.";
                                    }
                                    container.addView(reklamActivity.createCaption(reason));
                                    // The consent button appears only in the closed state when
                                    // "onayGerekli" is TRUE, and carries a ReklamActionTask of
                                    // kind 2.
                                    if (Intrinsics.areEqual(response.get("onayGerekli"), yes)) {
                                        container.addView(reklamActivity.createButton("Ko\u015fullar\u0131 oku ve onayla", false,
                                                new ReklamActionTask(reklamActivity, (byte) 2)));
                                    }
                                } else if (Intrinsics.areEqual(response.get("bitti"), yes)) {
                                    container.removeAllViews();
                                    Object reasonValue = response.get("neden");
                                    String reason;
                                    if (reasonValue == null || (reason = reasonValue.toString()) == null) {
                                        reason = "\u015eu an reklam yok.";
                                    }
                                    container.addView(reklamActivity.createCaption(reason));
                                } else {
                                    // With neither flag set, the response is stored on the
                                    // activity before loadAd runs, and the container is left as it
                                    // was.
                                    reklamActivity.adData = response;
                                    reklamActivity.loadAd(adLayout);
                                }
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked JSON errors, propagates unchanged; the throw
            // keyword only satisfies control flow, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Only kind 11 has its own branch here. Every other kind, including 16 from the three-argument
     * constructor, uses the status-toast branch.
     */
    @Override
    public void onComplete(Task2 request) {
        switch (this.kind) {
            case 11:
                {
                    Context activity = (Activity) this.target;
                    ActionHandler actionHandler = (ActionHandler) this.payload;
                    String str = (String) this.extra;
                    if (!request.isSuccessful()) {
                        // The failure path shows the exception message in a long toast, then
                        // passes FALSE to the handler.
                        CacheHelper.showToast(activity, "Paket reddedilemedi: ".concat(Errors.messageOf(request.getException())), 1);
                        actionHandler.invoke(Boolean.FALSE);
                    } else {
                        // On success the follow-up work runs on a new plain thread that gets the
                        // application context rather than the activity. Its outcome goes through a
                        // DispatchTask of kind 11 wrapping the handler.
                        Context applicationContext = activity.getApplicationContext();
                        DispatchTask dispatchTask = new DispatchTask(activity, actionHandler, (byte) 11);
                        new Thread(new TaskRunner(applicationContext, str, dispatchTask, (byte) 11)).start();
                    }
                    return;
                }
            default:
                {
                    Context context = (Context) this.extra;
                    Activity activity = (Activity) this.target;
                    Task task = (Task) this.payload;
                    // The online message needs both a successful task and a result equal to TRUE;
                    // a failed task or any other result shows the offline message.
                    Toast.makeText(context,
                            request.isSuccessful() && Intrinsics.areEqual(request.getResult(), Boolean.TRUE) ? "\u00c7evrimi\u00e7i: sunucuya ba\u011fl\u0131"
                            : "\u00c7evrimd\u0131\u015f\u0131: i\u015flemleriniz kaydediliyor, internet gelince g\u00f6nderilecek",
                            0).show();
                    // The finally block clears the refresh flag and stamps the time even when the
                    // task throws or the activity is gone, so the flag never stays set after this
                    // callback.
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            task.invoke();
                        }
                    } finally {
                        RefreshButtonHelper.refreshing = false;
                        // elapsedRealtime is monotonic and keeps counting during sleep, so
                        // intervals measured from it ignore wall-clock changes.
                        RefreshButtonHelper.lastRefreshTime = SystemClock.elapsedRealtime();
                    }
                    return;
                }
        }
    }

    /**
     * Builds the kind 16 dispatcher for onComplete's default branch: the context shows the toast
     * and the activity's lifecycle gates the task.
     */
    public CallbackDispatcher(Context context, Activity activity, Task task) {
        this.kind = (byte) 16;
        this.extra = context;
        this.target = activity;
        this.payload = task;
    }

    /**
     * General constructor for the remaining kinds. Arguments come as target, extra, payload, then
     * kind, which differs from the field declaration order.
     */
    public CallbackDispatcher(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.target = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // exception object propagates as it is.
        throw (T) thrown;
    }
}
