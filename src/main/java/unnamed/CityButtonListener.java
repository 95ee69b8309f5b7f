/*
 * Builds and runs the province picker of the listing screen. onClick creates a dialog with a
 * search box above a scrolling list of options and keeps the list, options, dialog and picker in
 * fields. The same object is then registered as the search box's TextWatcher, so every edit
 * rebuilds the list from those fields with the trimmed text as the filter. A choice is handled by
 * ProvinceSelectionListener, which receives the province holder, the three buttons and the
 * district and neighbourhood sets passed in here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * "İl Seç" in the listing filters: a dialog with a search box over "Hepsi" and the provinces of
 * LocationData; picking one goes to ProvinceSelectionListener (which resets districts and
 * neighbourhoods).
 */
public final class CityButtonListener implements View.OnClickListener, TextWatcher {
    public final IlanlarActivity activity;
    /**
     * The province state and the buttons and sets below are not used here; they are only handed to
     * each new ProvinceSelectionListener.
     */
    public final DialogHolder province;
    public final Button provinceButton;
    public final Button districtButton;
    public final LinkedHashSet districts;
    public final LinkedHashSet neighborhoods;
    public final Button neighborhoodButton;
    /**
     * Set on every click and read by afterTextChanged; null until the first click.
     */
    public LinearLayout optionLayout;
    public ArrayList options;
    public AppAlertDialog dialog;
    public ProvinceSelectionListener picker;

    public CityButtonListener(IlanlarActivity activity, DialogHolder province, Button provinceButton, Button districtButton,
            LinkedHashSet districts, LinkedHashSet neighborhoods, Button neighborhoodButton) {
        this.activity = activity;
        this.province = province;
        this.provinceButton = provinceButton;
        this.districtButton = districtButton;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.neighborhoodButton = neighborhoodButton;
    }

    @Override
    public final void onClick(View view) {
        IlanlarActivity activity = this.activity;
        LinearLayout layout = new LinearLayout(activity);
        // 1 is LinearLayout.VERTICAL, so the search box stays above the list; the padding is in
        // pixels.
        layout.setOrientation(1);
        layout.setPadding(32, 16, 32, 0);
        EditText searchBox = new EditText(activity);
        searchBox.setHint("Ara...");
        layout.addView(searchBox);
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout optionLayout = new LinearLayout(activity);
        optionLayout.setOrientation(1);
        // The list sits in a ScrollView, so a long province list scrolls while the search box
        // stays in place.
        scrollView.addView(optionLayout);
        layout.addView(scrollView);
        ArrayList options = new ArrayList();
        // "Hepsi" is always the first option, ahead of the provinces in the order LocationData
        // gives them.
        options.add("Hepsi");
        options.addAll(LocationData.getCities(activity));
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "\u0130l Se\u00e7";
        params.view = layout;
        builder.setNegativeButton("Vazge\u00e7", null);
        AppAlertDialog dialog = builder.create();
        // Kept in fields before the watcher is attached, so afterTextChanged never sees values
        // from an earlier dialog.
        this.optionLayout = optionLayout;
        this.options = options;
        this.dialog = dialog;
        this.picker = new ProvinceSelectionListener(this.province, this.provinceButton, this.districtButton, this.districts,
                this.neighborhoods, this.neighborhoodButton);
        // The empty filter shows every option when the dialog first opens.
        IlanlarActivity.populateOptions(optionLayout, options, activity, this.picker, dialog, "");
        // Registered only after the fields are set; each click adds this watcher to a new search
        // box.
        searchBox.addTextChangedListener(this);
        // Attached before show, so it is in place when the dialog first appears.
        ViewStyler.attachShowListener(activity, dialog);
        dialog.show();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming means "  Ank " filters the same as "Ank"; the full list and the same picker and
        // dialog are reused each time.
        IlanlarActivity.populateOptions(this.optionLayout, this.options, this.activity, this.picker, this.dialog,
                StringUtils.trim(String.valueOf(editable)).toString());
    }
}
