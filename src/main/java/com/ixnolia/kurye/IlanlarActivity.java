/*
 * Shows company job listings as cards and lets the user narrow them through a filter drawer.
 * onCreate builds every view in code, fills selectedProfessions from the job catalog when it is
 * empty, and keeps a listener handle on the listings query so onDestroy can unregister it.
 * filterListings tests each entry of listings against the filter fields, draws one card per entry
 * that passes, and groups hidden score views by company code. It then fills those views through
 * applyCompanyScores, either straight from the companyScores cache or after a remote request for
 * the missing codes. showMultiSelectDialog and populateOptions build picker content, and
 * saveNotificationFilters turns the stored phone into a database key and fetches that user's
 * filter record.
 */
package com.ixnolia.kurye;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultDispatcher;
import unnamed.UserTypes;
import unnamed.CallbackDispatcher;
import unnamed.EmptyLists;
import unnamed.EventBus;
import unnamed.SwitchListener;
import unnamed.Task;
import unnamed.ResourceUtils;
import unnamed.DialogHolder;
import unnamed.AppHelpers;
import unnamed.AlertDialogParams;
import unnamed.JsonNode;
import unnamed.QueryResultListener;
import unnamed.ButtonClickHandler;
import unnamed.CollectionUtils;
import unnamed.LaterClickListener;
import unnamed.AlertDialogBuilder;
import unnamed.ListFactory;
import unnamed.CharCaseKt;
import unnamed.AppAlertDialog;
import unnamed.ViewStyler;
import unnamed.ListUtils;
import unnamed.ActivityClickListener;
import unnamed.DatabaseRef;
import unnamed.ResultCallback3;
import unnamed.BannerManager;
import unnamed.CityButtonListener;
import unnamed.BaseActivity;
import unnamed.FilterApplyListener;
import unnamed.Pair2;
import unnamed.ClickHandler2;
import unnamed.FilterResetListener;
import unnamed.JobCategory;
import unnamed.CacheHelper;
import unnamed.SearchTextWatcher;
import unnamed.JobCatalog;
import unnamed.ListUtils2;
import unnamed.Utils;
import unnamed.Task2;
import unnamed.DigitsOnlyTransformFilter;
import unnamed.DatabaseRef;
import unnamed.ApiClient;
import unnamed.LinkPatterns;
import unnamed.NotificationStore;
import unnamed.FormClickListener;
import unnamed.ViewHolderRef;
import unnamed.TaskRunnable2;
import unnamed.StringUtils;

public final class IlanlarActivity extends BaseActivity {

    public static final int STABILITY = 0;
    // class-init markers that the helpers read
    public static final int NO_FLAG = 0, INIT_FLAG = 0, flags = 0;

    /**
     * Starts as the shared empty list, so code that reads it before any data arrives sees no
     * listings; filterListings reads it in full on each run.
     */
    public List listings = EmptyLists.EMPTY;
    public LinearLayout containerListe;
    public DrawerLayout drawerLayout;
    /**
     * Shown (visibility 0) when filtering leaves nothing to draw and hidden (8) otherwise, so it
     * must stay in the same parent as containerListe.
     */
    public TextView txtBos;

    /**
     * Empty string means no city restriction; any other value must equal a listing's il field
     * exactly for that listing to pass.
     */
    public String selectedCity = "";
    /**
     * Despite its name, filterListings matches this set against each listing's ilceler list; empty
     * means no restriction.
     */
    public final LinkedHashSet selectedCities = new LinkedHashSet();
    /**
     * filterListings matches this set against each listing's mahalleler list; empty means no
     * restriction.
     */
    public final LinkedHashSet selectedDistricts = new LinkedHashSet();
    /**
     * Compared with a listing's hakedisTuru string; empty accepts every payment type.
     */
    public final LinkedHashSet selectedPaymentTypes = new LinkedHashSet();
    /**
     * Null disables the lower fee bound; a listing with no ucretSayisal counts as fee 0, so any
     * positive minFee excludes it.
     */
    public Double minFee;
    public Double maxFee;
    public boolean onlyDaily;
    /**
     * Null disables the distance check; listings whose maxPaketMesafesiKm is missing or 0 pass
     * regardless of this value.
     */
    public Double maxDistance;
    public final LinkedHashSet selectedVehicles = new LinkedHashSet();
    /**
     * Holds profession names compared with ResourceUtils.professionOf for each listing; onCreate
     * adds catalog defaults when this is empty.
     */
    public final LinkedHashSet selectedProfessions = new LinkedHashSet();
    public boolean onlyFullTime;
    public boolean noExperienceRequired;
    /**
     * Holds work-type keys (the first element of each UserTypes pair); the value farketmez on a
     * listing passes whatever is in here.
     */
    public final LinkedHashSet selectedWorkTypes = new LinkedHashSet();

    /**
     * Cache from company code to Integer score; filterListings asks the server only for codes
     * missing here, and applyCompanyScores reads it.
     */
    public final LinkedHashMap companyScores = new LinkedHashMap();
    // The live read of active listings that onCreate starts; onDestroy ends it.
    public Object listingsListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerManager.mainHandler.post(new TaskRunnable2("ilan", (byte) 4));

        // The DrawerLayout is the root view; its first child is the main content and its second,
        // added near the end of onCreate, is the sliding filter panel.
        drawerLayout = new DrawerLayout(this, null);
        drawerLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        FrameLayout mainContent = new FrameLayout(this);
        mainContent.setLayoutParams(new DrawerLayout.LayoutParams(-1, -1));

        LinearLayout listLayout = new LinearLayout(this);
        listLayout.setOrientation(1);
        listLayout.setPadding(48, 48, 48, 48);

        LinearLayout headerCard = new LinearLayout(this);
        headerCard.setOrientation(0);
        TextView btnFilters = new TextView(this);
        btnFilters.setText("\u2630 Filtreler");
        btnFilters.setTextSize(18.0f);
        btnFilters.setOnClickListener(new ActivityClickListener(this, (byte) 0));
        headerCard.addView(btnFilters);
        listLayout.addView(headerCard);

        TextView titleView = new TextView(this);
        titleView.setText("Firma \u0130lanlar\u0131");
        titleView.setTextSize(20.0f);
        titleView.setPadding(0, 0, 0, 24);
        listLayout.addView(titleView);

        txtBos = new TextView(this);
        txtBos.setText("\u015eu an aktif ilan yok");
        txtBos.setTextColor(-7829368);
        listLayout.addView(txtBos);

        containerListe = new LinearLayout(this);
        containerListe.setOrientation(1);
        listLayout.addView(containerListe);

        ScrollView listScroll = new ScrollView(this);
        listScroll.addView(listLayout);
        mainContent.addView(listScroll);

        drawerLayout.addView(mainContent);

        LinearLayout drawerPanel = new LinearLayout(this);
        drawerPanel.setOrientation(1);
        // The panel width is fixed at 300 dp, converted to pixels with the screen density; at
        // density 2.0 that gives 600 px.
        int widthPx = (int) (300 * getResources().getDisplayMetrics().density);
        DrawerLayout.LayoutParams panelParams = new DrawerLayout.LayoutParams(widthPx, -1);
        // 8388611 is Gravity.START, which makes the panel slide in from the leading edge.
        panelParams.gravity = 8388611;
        drawerPanel.setLayoutParams(panelParams);
        drawerPanel.setBackgroundColor(-1);
        drawerPanel.setPadding(32, 48, 32, 32);

        ScrollView panelScroll = new ScrollView(this);
        panelScroll.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        LinearLayout formLayout = new LinearLayout(this);
        formLayout.setOrientation(1);
        panelScroll.addView(formLayout);
        drawerPanel.addView(panelScroll);

        TextView panelTitle = new TextView(this);
        panelTitle.setText("Filtreler");
        panelTitle.setTextSize(18.0f);
        panelTitle.setPadding(0, 0, 0, 16);
        formLayout.addView(panelTitle);

        // filterDrawer and the two local sets below are shared by the pickers and the apply, reset
        // and save listeners, so a choice made in one is visible to the others. These local sets
        // are separate objects from the fields with the same names.
        DialogHolder filterDrawer = new DialogHolder();
        filterDrawer.value = "";
        LinkedHashSet selectedCities = new LinkedHashSet();
        LinkedHashSet selectedDistricts = new LinkedHashSet();

        TextView labelCity = new TextView(this);
        labelCity.setText("\u0130l");
        labelCity.setTypeface(null, 1);
        formLayout.addView(labelCity);

        Button btnCity = new Button(this);
        btnCity.setText("\u0130l Se\u00e7 (hepsi)");
        formLayout.addView(btnCity);

        TextView labelDistrict = new TextView(this);
        labelDistrict.setText("\u0130l\u00e7e");
        labelDistrict.setTypeface(null, 1);
        labelDistrict.setPadding(0, 12, 0, 0);
        formLayout.addView(labelDistrict);

        Button btnDistrict = new Button(this);
        // The district and neighborhood buttons start disabled; only the listeners wired below
        // hold references to them and can change that.
        btnDistrict.setText("\u0130l\u00e7e Se\u00e7 (\u00f6nce \u0130l se\u00e7in)");
        btnDistrict.setEnabled(false);
        formLayout.addView(btnDistrict);

        TextView labelNeighborhood = new TextView(this);
        labelNeighborhood.setText("Mahalle");
        labelNeighborhood.setTypeface(null, 1);
        labelNeighborhood.setPadding(0, 12, 0, 0);
        formLayout.addView(labelNeighborhood);

        Button btnNeighborhood = new Button(this);
        btnNeighborhood.setText("Mahalle Se\u00e7 (\u00f6nce \u0130l\u00e7e se\u00e7in)");
        btnNeighborhood.setEnabled(false);
        formLayout.addView(btnNeighborhood);

        // The city listener receives both downstream buttons and both sets so a city choice can
        // update the district and neighborhood controls in one place.
        btnCity.setOnClickListener(new CityButtonListener(this, filterDrawer, btnCity, btnDistrict, selectedCities, selectedDistricts, btnNeighborhood));
        btnDistrict.setOnClickListener(new FormClickListener(filterDrawer, this, selectedCities, btnNeighborhood));
        btnNeighborhood.setOnClickListener(new FormClickListener(selectedCities, this, selectedDistricts, filterDrawer, (byte) 3));

        // The fee label and range row are built here but added to the form only after the payment
        // checkboxes, so on screen the payment types come first.
        TextView labelFee = new TextView(this);
        labelFee.setText("\u00dccret Aral\u0131\u011f\u0131");
        labelFee.setTypeface(null, 1);
        labelFee.setPadding(0, 16, 0, 4);

        LinearLayout feeRangeLayout = new LinearLayout(this);
        feeRangeLayout.setOrientation(0);

        EditText etMinFee = new EditText(this);
        etMinFee.setHint("Min");
        // Input type 2 is a plain number field, so the keyboard offers digits only and no decimal
        // point.
        etMinFee.setInputType(2);
        etMinFee.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        feeRangeLayout.addView(etMinFee);

        EditText etMaxFee = new EditText(this);
        etMaxFee.setHint("Max");
        etMaxFee.setInputType(2);
        etMaxFee.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        feeRangeLayout.addView(etMaxFee);

        TextView labelPayment = new TextView(this);
        labelPayment.setText("\u00d6deme T\u00fcr\u00fc");
        labelPayment.setTypeface(null, 1);
        labelPayment.setPadding(0, 16, 0, 4);
        formLayout.addView(labelPayment);

        CheckBox cbPaket = new CheckBox(this);
        cbPaket.setText("Paket Ba\u015f\u0131");
        formLayout.addView(cbPaket);

        CheckBox cbSaatlik = new CheckBox(this);
        cbSaatlik.setText("Saatlik");
        formLayout.addView(cbSaatlik);

        CheckBox cbSabitMaas = new CheckBox(this);
        cbSabitMaas.setText("Sabit Maa\u015f");
        formLayout.addView(cbSabitMaas);

        formLayout.addView(labelFee);
        formLayout.addView(feeRangeLayout);

        CheckBox cbGunluk = new CheckBox(this);
        cbGunluk.setText("Sadece G\u00fcnl\u00fck/Ge\u00e7ici \u0130lanlar");
        cbGunluk.setPadding(0, 16, 0, 0);
        formLayout.addView(cbGunluk);

        EditText etMaxDistance = new EditText(this);
        etMaxDistance.setHint("\u0130stedi\u011fim Maks. Mesafe (km)");
        // 8194 is number input with the decimal flag, so a distance such as 7.5 km can be typed,
        // unlike the integer fee fields.
        etMaxDistance.setInputType(8194);
        etMaxDistance.setPadding(0, 16, 0, 8);
        formLayout.addView(etMaxDistance);

        TextView labelProfession = new TextView(this);
        labelProfession.setText("Meslek");
        labelProfession.setTypeface(null, 1);
        labelProfession.setPadding(0, 8, 0, 4);
        formLayout.addView(labelProfession);

        LinkedHashMap professionCheckboxes = new LinkedHashMap();
        // The profession list is the sorted union of professions found in listings and those
        // already selected, with duplicates removed through the LinkedHashSet. It reflects both
        // collections as they stand here, before the catalog step further down adds defaults.
        List processedListings = listings;
        Iterable processedCollection = processedListings;
        ArrayList cityList = new ArrayList(ListUtils.sizeOrDefault(processedCollection));

        Iterator itCities = processedListings.iterator();
        while (itCities.hasNext()) {
            cityList.add(ResourceUtils.professionOf((JsonNode) itCities.next()));
        }

        Set selectedList = selectedProfessions;
        List combined = CollectionUtils.plus(cityList, selectedList);
        LinkedHashSet unique = new LinkedHashSet(combined);
        Iterable sorted = CollectionUtils.toList(unique);
        List finalList = CollectionUtils.sorted(sorted);

        Iterator itProfessions = finalList.iterator();
        while (itProfessions.hasNext()) {
            String profession = (String) itProfessions.next();
            CheckBox cb = new CheckBox(this);
            cb.setText(profession);
            // A profession starts checked only if it is already in selectedProfessions, so
            // reopening the drawer shows the current choice.
            cb.setChecked(selectedList.contains(profession));
            // Keyed by profession name, which the apply and reset listeners use to find each
            // checkbox.
            professionCheckboxes.put(profession, cb);
            formLayout.addView(cb);
        }

        TextView labelVehicle = new TextView(this);
        labelVehicle.setText("Ara\u00e7 T\u00fcr\u00fc");
        labelVehicle.setTypeface(null, 1);
        labelVehicle.setPadding(0, 8, 0, 4);
        formLayout.addView(labelVehicle);

        // Vehicle options are a fixed list rather than being read from listings, and they start
        // unchecked.
        List vehicleOptions = ListFactory.listOf(new String[]{"Araba", "Motor", "Bisiklet", "Kamyonet", "Kamyon", "Yaya"});
        LinkedHashMap vehicleCheckboxes = new LinkedHashMap();

        Iterator itVehicles = vehicleOptions.iterator();
        while (itVehicles.hasNext()) {
            String vehicle = (String) itVehicles.next();
            CheckBox cb = new CheckBox(this);
            cb.setText(vehicle);
            vehicleCheckboxes.put(vehicle, cb);
            formLayout.addView(cb);
        }

        TextView labelOther = new TextView(this);
        labelOther.setText("Di\u011fer");
        labelOther.setTypeface(null, 1);
        labelOther.setPadding(0, 16, 0, 4);
        formLayout.addView(labelOther);

        CheckBox cbFullTime = new CheckBox(this);
        cbFullTime.setText("Sadece Tam Zamanl\u0131");
        formLayout.addView(cbFullTime);

        CheckBox cbNoExperience = new CheckBox(this);
        cbNoExperience.setText("Deneyim \u015eart\u0131 Olmayanlar");
        formLayout.addView(cbNoExperience);

        TextView labelWorkType = new TextView(this);
        labelWorkType.setText("\u00c7al\u0131\u015fma \u015eekli");
        labelWorkType.setTypeface(null, 1);
        labelWorkType.setPadding(0, 16, 0, 4);
        formLayout.addView(labelWorkType);

        Iterable userTypes = UserTypes.types;
        // The map is sized from the number of work types but never below 16 slots.
        int typesSize = ListUtils2.mapCapacity(ListUtils.sizeOrDefault(userTypes));
        if (typesSize < 16) typesSize = 16;

        LinkedHashMap workTypeCheckboxes = new LinkedHashMap(typesSize);
        Iterator itUserTypes = userTypes.iterator();
        while (itUserTypes.hasNext()) {
            Pair2 pair = (Pair2) itUserTypes.next();
            String key = (String) pair.first;
            String label = (String) pair.second;
            CheckBox cb = new CheckBox(this);
            cb.setText(label);
            formLayout.addView(cb);
            // Keyed by the pair's first element while the checkbox shows the second, so filtering
            // works on keys and the user sees labels.
            workTypeCheckboxes.put(key, cb);
        }

        // Bottom padding on the last work-type checkbox separates the group from the Filtrele
        // button; this step assumes at least one work type was added.
        CheckBox lastWorkType = (CheckBox) CollectionUtils.last(workTypeCheckboxes.values());
        lastWorkType.setPadding(0, 0, 0, 24);

        Button btnFilterApply = new Button(this);
        btnFilterApply.setText("Filtrele");
        // FilterApplyListener gets every input control and both local sets; the form is read when
        // it is clicked, not here.
        btnFilterApply.setOnClickListener(new FilterApplyListener(this, filterDrawer, selectedCities, selectedDistricts, etMinFee, etMaxFee, cbPaket, cbSaatlik, cbSabitMaas, cbGunluk, etMaxDistance, vehicleCheckboxes, professionCheckboxes, cbFullTime, cbNoExperience, workTypeCheckboxes));
        formLayout.addView(btnFilterApply);

        Button btnClear = new Button(this);
        btnClear.setText("Temizle");
        // The reset listener receives the same controls plus the three picker buttons so it can
        // clear values and restore button state together.
        btnClear.setOnClickListener(new FilterResetListener(filterDrawer, btnCity, selectedCities, btnDistrict, selectedDistricts, btnNeighborhood, etMinFee, etMaxFee, etMaxDistance, cbPaket, cbSaatlik, cbSabitMaas, cbGunluk, cbFullTime, cbNoExperience, workTypeCheckboxes, vehicleCheckboxes, professionCheckboxes, this));
        formLayout.addView(btnClear);

        Button btnSaveNotif = new Button(this);
        btnSaveNotif.setText("Kaydet ve Bildirim Ekle");
        formLayout.addView(btnSaveNotif);

        TextView tvNotifStatus = new TextView(this);
        tvNotifStatus.setText("");
        tvNotifStatus.setTextSize(12.0f);
        tvNotifStatus.setTextColor(-7829368);
        tvNotifStatus.setPadding(0, 8, 0, 0);
        formLayout.addView(tvNotifStatus);

        // The status TextView is passed to the save handler so the result of saving can be shown
        // under the button.
        btnSaveNotif.setOnClickListener(new ButtonClickHandler(this, filterDrawer, selectedCities, selectedDistricts, tvNotifStatus, (byte) 1));

        Button btnMyFilters = new Button(this);
        btnMyFilters.setText("Kay\u0131tl\u0131 Bildirimlerim");
        btnMyFilters.setOnClickListener(new ActivityClickListener(this, (byte) 1));
        formLayout.addView(btnMyFilters);

        drawerLayout.addView(drawerPanel);

        // setContentView runs only after both drawer children are attached, so the layout is
        // complete when it first appears.
        setContentView(drawerLayout);

        // Defaults are added only when no profession is selected and the user has not skipped
        // catalog selection, so an existing choice is never overwritten.
        if (selectedProfessions.isEmpty() && !JobCatalog.isSelectionSkipped(this)) {
            Iterable catalogCollection = JobCatalog.loadCatalog(this);
            JobCategory matchedCategory = null;
            Iterator itCategories = catalogCollection.iterator();
            while (true) {
                if (itCategories.hasNext()) {
                    Object category = itCategories.next();
                    // Picks the first catalog category whose type equals the active type; the loop
                    // stops at the first match.
                    if (((JobCategory) category).type.equals(JobCatalog.getActiveType(this))) {
                        matchedCategory = (JobCategory) category;
                        break;
                    }
                    continue;
                }
                break;
            }

            // Without a matching category, the active label alone becomes the selected profession.
            // For example, with no category of the active type, selectedProfessions ends up
            // holding just that label.
            Collection autoProfessions = matchedCategory != null ? matchedCategory.professions : AppHelpers.wrapSingleton(JobCatalog.getActiveLabel(this));
            selectedProfessions.addAll(autoProfessions);
        }

        try {
            // The query targets the ilanlar path and carries an object whose alan entry names
            // aktif; the filter call then pairs Boolean.TRUE with the esit operator.
            DatabaseRef listingsQuery = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("ilanlar")), new JSONObject("{}").put("alan", NotificationStore.toJson("aktif")));
            // The handle returned by listen is kept so onDestroy can pass it to EventBus; results
            // are delivered to QueryResultListener.
            listingsListener = listingsQuery.filter(Boolean.TRUE, "esit").listen(new QueryResultListener(this, (byte) 10));
        } catch (JSONException e) {
            // JSONObject construction declares the checked JSONException, which is rethrown
            // unchanged instead of being wrapped or swallowed.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops the query callback from reaching this
        // activity after its views are torn down.
        EventBus.INSTANCE.unregister(listingsListener);
        super.onDestroy();
    }

    /**
     * Builds a searchable checkbox dialog over items. Each box's starting state comes from
     * selected, and listener is attached to the Tamam button.
     */
    public final void showMultiSelectDialog(String title, List items, LinkedHashSet selected, Task listener) {
        LinearLayout dialogLayout = new LinearLayout(this);
        dialogLayout.setOrientation(1);
        dialogLayout.setPadding(32, 16, 32, 0);

        EditText searchBox = new EditText(this);
        searchBox.setHint("Ara...");
        dialogLayout.addView(searchBox);

        ScrollView checkboxScroll = new ScrollView(this);
        LinearLayout checkboxLayout = new LinearLayout(this);
        checkboxLayout.setOrientation(1);
        checkboxScroll.addView(checkboxLayout);
        dialogLayout.addView(checkboxScroll);

        LinkedHashMap checkboxMap = new LinkedHashMap();

        Iterator itItems = items.iterator();
        while (itItems.hasNext()) {
            String item = (String) itItems.next();
            CheckBox cb = new CheckBox(this);
            cb.setText(item);
            // Each box starts checked when its item is already in selected, and its SwitchListener
            // is bound to that same set and item.
            cb.setChecked(selected.contains(item));
            cb.setOnCheckedChangeListener(new SwitchListener(selected, item, (byte) 5));
            // Keyed by item text, so if items has duplicates the map keeps only the last checkbox
            // while both remain in the layout.
            checkboxMap.put(item, cb);
            checkboxLayout.addView(cb);
        }

        // The search watcher receives the item-to-checkbox map, so it works on these checkboxes
        // instead of rebuilding the list.
        searchBox.addTextChangedListener(new SearchTextWatcher(checkboxMap, (byte) 0));

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = title;
        params.view = dialogLayout;
        builder.setPositiveButton("Tamam", new LaterClickListener(listener, (byte) 1));
        Dialog dialog = builder.create();
        // The show listener is attached before show() so it takes effect on the dialog's first
        // display.
        ViewStyler.attachShowListener(this, dialog);
        dialog.show();
    }

    /**
     * Refills layout with one clickable row per option, optionally narrowed by query; it clears
     * the layout first, so repeated calls during typing never stack rows.
     */
    public static final void populateOptions(LinearLayout layout, ArrayList options, IlanlarActivity activity, ResultCallback3 picker, AppAlertDialog dialog, String query) {
        layout.removeAllViews();
        // An empty query skips filtering and shows every option in its original order. With query
        // köy and options Kadıköy and Beşiktaş, only Kadıköy is kept.
        if (query.length() != 0) {
            ArrayList matches = new ArrayList();
            Iterator itOptions = options.iterator();
            while (itOptions.hasNext()) {
                Object option = itOptions.next();
                if (StringUtils.contains((String) option, query, true)) {
                    matches.add(option);
                }
            }
            options = matches;
        }

        Iterator itShown = options.iterator();
        while (itShown.hasNext()) {
            String option = (String) itShown.next();
            TextView optionView = new TextView(activity);
            optionView.setText(option);
            optionView.setTextSize(16.0f);
            optionView.setPadding(0, 24, 0, 24);
            // Each row's handler is bound to the picker callback, its own option text and the
            // dialog, so tapping a row reports that option.
            optionView.setOnClickListener(new ClickHandler2(picker, option, dialog, (byte) 1));
            layout.addView(optionView);
        }
    }

    /**
     * Collects the string values of a node's children under key, skipping children with no string
     * value. Children A, null and B give the list A, B.
     */
    public static final ArrayList readStringList(JsonNode node, String key) {
        ArrayList children = node.child(key).getChildren();
        ArrayList values = new ArrayList();
        Iterator itChildren = children.iterator();
        while (itChildren.hasNext()) {
            String value = (String) ((JsonNode) itChildren.next()).getValue(String.class);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Rebuilds the visible list: keeps each listing that passes every active criterion, draws its
     * card, then requests company scores. Each criterion is an int flag set to 1 when it passes or
     * is inactive, and all flags must be nonzero.
     */
    public final void filterListings() {
        List list = listings;
        Iterable filtered = list;
        Collection destination = new ArrayList();

        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            JsonNode listing = (JsonNode) element;
            String cityValue = (String) listing.child("il").getValue(String.class);
            // A missing il value becomes the empty string, which matches only when no city is
            // selected.
            if (cityValue == null) cityValue = "";
            String districtString = cityValue;

            List districtList = readStringList(listing, "ilceler");
            List neighborhoodList = readStringList(listing, "mahalleler");

            JsonNode ucretNode = listing.child("ucretSayisal");
            Double ucretValue = (Double) ucretNode.getValue(Double.TYPE);
            // A missing fee reads as 0.0, so it passes a max bound but fails any positive min
            // bound.
            double ucret = ucretValue != null ? ucretValue.doubleValue() : 0.0d;

            String hakedisValue = (String) listing.child("hakedisTuru").getValue(String.class);
            if (hakedisValue == null) hakedisValue = "";
            String hakedisType = hakedisValue;

            JsonNode gunlukNode = listing.child("gunlukIs");
            Boolean gunlukValue = (Boolean) gunlukNode.getValue(Boolean.TYPE);
            boolean gunluk = gunlukValue != null ? gunlukValue.booleanValue() : false;

            JsonNode maxPaketNode = listing.child("maxPaketMesafesiKm");
            Double maxPaketValue = (Double) maxPaketNode.getValue(Double.TYPE);
            double mesafe = maxPaketValue != null ? maxPaketValue.doubleValue() : 0.0d;

            List aracTurleri = readStringList(listing, "aracTurleri");

            JsonNode tamZamanliNode = listing.child("tamZamanli");
            Boolean tamZamanliValue = (Boolean) tamZamanliNode.getValue(Boolean.TYPE);
            // A missing tamZamanli defaults to true, so listings without the field pass the
            // full-time-only filter.
            boolean tamZamanli = tamZamanliValue != null ? tamZamanliValue.booleanValue() : true;

            JsonNode deneyimNode = listing.child("deneyimSarti");
            Boolean deneyimValue = (Boolean) deneyimNode.getValue(Boolean.TYPE);
            // A missing deneyimSarti defaults to false, so those listings pass the no-experience
            // filter.
            boolean deneyimSarti = deneyimValue != null ? deneyimValue.booleanValue() : false;

            int cityMatch = (selectedCity.length() == 0 || districtString.equals(selectedCity)) ? 1 : 0;

            int districtMatch = 1;
            // Passes when any entry of the listing's ilceler list is in selectedCities; the loop
            // breaks at the first hit. A listing with an empty ilceler list fails whenever the set
            // is non-empty.
            if (!selectedCities.isEmpty()) {
                districtMatch = 0;
                Iterator itDistricts = districtList.iterator();
                while (true) {
                    if (itDistricts.hasNext()) {
                        String distItem = (String) itDistricts.next();
                        if (selectedCities.contains(distItem)) {
                            districtMatch = 1;
                        } else {
                            continue;
                        }
                    }
                    break;
                }
            }

            int neighborhoodMatch = 1;
            // Same any-match rule as above, applied to the listing's mahalleler list and
            // selectedDistricts.
            if (!selectedDistricts.isEmpty()) {
                neighborhoodMatch = 0;
                Iterator itNeighborhoods = neighborhoodList.iterator();
                while (true) {
                    if (itNeighborhoods.hasNext()) {
                        String neighborhood = (String) itNeighborhoods.next();
                        if (selectedDistricts.contains(neighborhood)) {
                            neighborhoodMatch = 1;
                        } else {
                            continue;
                        }
                    }
                    break;
                }
            }

            // The bounds are inclusive: with minFee 100 and maxFee 200, fees of 100 and 200 both
            // pass while 99.5 fails.
            int minFeeFilter = (minFee != null && !(ucret >= minFee.doubleValue())) ? 0 : 1;
            int maxFeeFilter = (maxFee != null && !(ucret <= maxFee.doubleValue())) ? 0 : 1;

            int paymentFilter = 1;
            if (!selectedPaymentTypes.isEmpty() && !selectedPaymentTypes.contains(hakedisType)) {
                paymentFilter = 0;
            }

            int dailyFilter = (onlyDaily && !gunluk) ? 0 : 1;

            // A distance of 0 counts as unknown and always passes. With maxDistance 10, a listing
            // with 12 km fails and one with 8 km passes.
            int distanceFilter = (maxDistance == null || mesafe == 0.0d || mesafe <= maxDistance.doubleValue()) ? 1 : 0;

            int vehicleMatch = 1;
            // Passes when any vehicle type on the listing is selected; a listing with no
            // aracTurleri fails once any vehicle is checked.
            if (!selectedVehicles.isEmpty()) {
                vehicleMatch = 0;
                Iterator itVehicles = aracTurleri.iterator();
                while (true) {
                    if (itVehicles.hasNext()) {
                        String vehicle = (String) itVehicles.next();
                        if (selectedVehicles.contains(vehicle)) {
                            vehicleMatch = 1;
                        } else {
                            continue;
                        }
                    }
                    break;
                }
            }

            int professionFilter = 1;
            if (!selectedProfessions.isEmpty()) {
                // The profession comes from ResourceUtils.professionOf, the same source used to
                // build the profession checkboxes, so those names line up with this test.
                String profession = ResourceUtils.professionOf(listing);
                if (!selectedProfessions.contains(profession)) {
                    professionFilter = 0;
                }
            }

            int fullTimeFilter = (onlyFullTime && !tamZamanli) ? 0 : 1;

            int experienceFilter = 1;
            if (noExperienceRequired && deneyimSarti) {
                experienceFilter = 0;
            }

            // Missing or unknown work types fall back to the insurance flag.
            String workTypeValue = (String) listing.child("calismaSekli").getValue(String.class);
            // Only sigortali, esnaf and farketmez are kept as given; any other value, or none, is
            // replaced using sgkVar.
            if (workTypeValue == null || !(workTypeValue.equals("sigortali") || workTypeValue.equals("esnaf") || workTypeValue.equals("farketmez"))) {
                Object sgkValue = listing.child("sgkVar").getValue(Boolean.TYPE);
                workTypeValue = Boolean.TRUE.equals(sgkValue) ? "sigortali" : "farketmez";
            }

            int workTypeFilter = 1;
            // farketmez always passes. With selectedWorkTypes holding only esnaf, a listing with
            // no calismaSekli and sgkVar true becomes sigortali and is excluded.
            if (!selectedWorkTypes.isEmpty() && !workTypeValue.equals("farketmez")) {
                if (!selectedWorkTypes.contains(workTypeValue)) {
                    workTypeFilter = 0;
                }
            }

            if (cityMatch != 0 && districtMatch != 0 && neighborhoodMatch != 0 &&
                minFeeFilter != 0 && maxFeeFilter != 0 && paymentFilter != 0 &&
                dailyFilter != 0 && distanceFilter != 0 && vehicleMatch != 0 &&
                professionFilter != 0 && fullTimeFilter != 0 && experienceFilter != 0 &&
                workTypeFilter != 0) {
                destination.add(element);
            }
        }

        List filteredList = (List) destination;

        // The old cards are removed before the empty check, so an empty result clears the list as
        // well as showing txtBos.
        containerListe.removeAllViews();

        if (filteredList.isEmpty()) {
            txtBos.setVisibility(0);
            // Returning here also skips the score request, since no cards exist to show scores on.
            return;
        }

        txtBos.setVisibility(8);

        // One formatter is shared by all cards; zaman is treated as epoch milliseconds and shown
        // as day.month.year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        LinkedHashMap companyViews = new LinkedHashMap();

        Iterator itListings = filteredList.iterator();
        while (itListings.hasNext()) {
            JsonNode listing = (JsonNode) itListings.next();

            String key = listing.getKey();
            // Listings without a key get no card, because the apply and report handlers are bound
            // to that key.
            if (key == null) continue;

            String companyName = (String) listing.child("firmaAdi").getValue(String.class);
            if (companyName == null) companyName = "";

            String adText = (String) listing.child("ilanMetni").getValue(String.class);
            if (adText == null) adText = "";

            Long timestamp = (Long) listing.child("zaman").getValue(Long.TYPE);
            String dateString = timestamp != null ? dateFormat.format(new Date(timestamp.longValue())) : "";

            // The stored phone is reduced to digits and used as the child name under basvurular,
            // so 0 (555) 12 becomes 055512. An empty stored phone gives an empty child name.
            String userPhone = getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
            if (userPhone == null) userPhone = "";

            StringBuilder phoneDigits = new StringBuilder();
            int i = 0;
            while (i < userPhone.length()) {
                char c = userPhone.charAt(i);
                if (Character.isDigit(c)) {
                    phoneDigits.append(c);
                }
                i++;
            }
            String phoneNumber = phoneDigits.toString();
            JsonNode applicantsNode = listing.child("basvurular");
            // Whether the user has applied decides below between a disabled Başvuruldu button and
            // an active Başvur button.
            boolean hasApplied = applicantsNode.hasChild(phoneNumber);

            LinearLayout cardLayout = new LinearLayout(this);
            cardLayout.setOrientation(1);
            cardLayout.setPadding(24, 24, 24, 24);
            cardLayout.setBackgroundResource(R.drawable.kart_arkaplan);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.setMargins(0, 0, 0, 16);
            cardLayout.setLayoutParams(cardParams);

            TextView adTextView = new TextView(this);

            String notValue = (String) listing.child("ekAciklama").getValue(String.class);
            String noteSection = "";
            // The note line is added only when ekAciklama is present and not blank, so empty notes
            // leave no stray Not: line.
            if (notValue != null && (!StringUtils.isBlank(notValue))) {
                noteSection = "\nNot: " + notValue;
            }

            String fullText = companyName + '\n' + adText + noteSection + '\n' + dateString;
            adTextView.setText(fullText);
            // Mask 1 links web URLs; the second pass links text matching LinkPatterns.phone with
            // the tel: scheme, passing each match through the digits-only transform filter.
            Linkify.addLinks(adTextView, 1);
            Linkify.addLinks(adTextView, LinkPatterns.phone, "tel:", null, new DigitsOnlyTransformFilter());
            cardLayout.addView(adTextView);

            String firmCode = (String) listing.child("firmaKodu").getValue(String.class);
            // The score view starts hidden (8) and becomes visible only once a score for firmaKodu
            // is applied. Views are grouped by code so a single score fills every card of that
            // company.
            if (firmCode != null) {
                TextView scoreView = new TextView(this);
                scoreView.setTextSize(13.0f);
                scoreView.setVisibility(8);
                cardLayout.addView(scoreView);

                List views = (List) companyViews.get(firmCode);
                if (views == null) {
                    views = new ArrayList();
                    companyViews.put(firmCode, views);
                }
                views.add(scoreView);
            }

            Button applyButton = new Button(this);
            if (hasApplied) {
                applyButton.setText("Ba\u015fvuruldu \u2713");
                applyButton.setEnabled(false);
            } else {
                applyButton.setText("Ba\u015fvur");
                // The apply and report handlers each carry the listing key and their own view so
                // they can act on that listing.
                applyButton.setOnClickListener(new ClickHandler2(this, key, applyButton, (byte) 2));
            }
            cardLayout.addView(applyButton);

            TextView reportButton = new TextView(this);
            reportButton.setText("\u2691 Uygunsuz ilan\u0131 bildir");
            reportButton.setTextSize(13.0f);
            reportButton.setPadding(0, 16, 0, 0);
            reportButton.setOnClickListener(new ClickHandler2(this, key, reportButton, (byte) 3));
            cardLayout.addView(reportButton);

            containerListe.addView(cardLayout);
        }

        Iterable companyCodes = companyViews.keySet();
        Collection uncachedCodes = new ArrayList();

        // Collects the codes shown on screen that have no cached score; cached codes are not
        // requested again.
        Iterator itCodes = companyCodes.iterator();
        while (itCodes.hasNext()) {
            Object code = itCodes.next();
            if (!companyScores.containsKey((String) code)) {
                uncachedCodes.add(code);
            }
        }

        List uncached = (List) uncachedCodes;
        // When every code is cached, or no card has a company code, scores are applied at once
        // with no network call.
        if (uncached.isEmpty()) {
            applyCompanyScores(companyViews, this);
            return;
        }

        try {
            JSONObject requestBody = new JSONObject().put("kodlar", new JSONArray(uncached));
            // The request body carries the missing codes under kodlar; the success callback
            // receives those codes and companyViews.
            ApiClient.call("firma_performanslari", requestBody).addOnSuccessListener(new CallbackDispatcher(this, uncached, companyViews, (byte) 7));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes cached scores into the grouped score views. Codes with no cached score are skipped,
     * so their views stay hidden.
     */
    public static final void applyCompanyScores(LinkedHashMap companyViews, IlanlarActivity activity) {
        Iterator itCompanies = companyViews.entrySet().iterator();
        while (itCompanies.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) itCompanies.next();
            String firmCode = (String) entry.getKey();
            List views = (List) entry.getValue();

            Integer score = (Integer) activity.companyScores.get(firmCode);
            if (score != null) {
                int scoreValue = score.intValue();

                Iterator itViews = views.iterator();
                while (itViews.hasNext()) {
                    TextView scoreView = (TextView) itViews.next();

                    // The integer score is passed through Utils.formatScore and shown out of 10.
                    String scoreText = "Firma puan\u0131: " + Utils.formatScore(scoreValue) + " / 10";
                    scoreView.setText(scoreText);

                    int scoreColor;
                    // Colour bands: 90 or more gets the first colour, 70 to 89 the second,
                    // anything lower the third; a score of 75 takes the second.
                    if (scoreValue >= 90) {
                        scoreColor = -16484265;
                    } else if (scoreValue >= 70) {
                        scoreColor = -4959479;
                    } else {
                        scoreColor = -4645860;
                    }

                    scoreView.setTextColor(scoreColor);
                    scoreView.setVisibility(0);
                }
            }
        }
    }

    /**
     * Needs a stored phone: its digits become the child key under bildirimFiltreleri, and that
     * record is fetched before anything is written.
     */
    public final void saveNotificationFilters() {
        SharedPreferences prefs = getSharedPreferences("hesap_kurye", 0);
        String phoneNumber = prefs.getString("telefon", "");
        if (phoneNumber == null) phoneNumber = "";

        StringBuilder digitsOnly = new StringBuilder();
        String phone = phoneNumber;
        int i = 0;
        while (i < phone.length()) {
            char c = phone.charAt(i);
            if (Character.isDigit(c)) digitsOnly.append(c);
            i++;
        }
        String cleanPhone = digitsOnly.toString();

        // A phone with no digits, including an empty preference, stops here with a toast, so no
        // database path is built from an empty key.
        if (cleanPhone.length() == 0) {
            CacheHelper.showToast(this, "\u00d6nce hesab\u0131n\u0131z\u0131 tamamlay\u0131n", 0);
            return;
        }

        ArrayList filters = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("bildirimFiltreleri"));
        DatabaseRef filtersRef = new DatabaseRef(filters, null);
        DatabaseRef myFilters = filtersRef.child(cleanPhone);

        Task2 task2 = myFilters.get();
        // The success handler wraps a ResultDispatcher bound to this activity and the same
        // myFilters reference, so whatever it does with the fetched record works on that path.
        task2.addOnSuccessListener(new ViewHolderRef(new ResultDispatcher(this, myFilters, (byte) 4), (byte) 25));
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
