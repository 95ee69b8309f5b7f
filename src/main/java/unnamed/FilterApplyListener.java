/*
 * Copies the choices from the filter drawer into the listings screen when "Filtrele" is pressed.
 * The text boxes, check boxes and selected place sets become the screen's filter fields,
 * filterListings runs, and the drawer closes. The two static helpers do the number parsing and the
 * check-box collection, and FilterResetListener performs the reverse copy.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * "Filtrele" in the listing filters: copies the drawer's controls into the screen's filter fields
 * (the mirror of FilterResetListener), re-filters the listings and closes the drawer.
 */
public final class FilterApplyListener implements View.OnClickListener {
    public final IlanlarActivity activity;
    /**
     * Its value is the chosen province name, which may be null.
     */
    public final DialogHolder province;
    public final LinkedHashSet districts;
    public final LinkedHashSet neighborhoods;
    public final EditText minFeeEdit;
    public final EditText maxFeeEdit;
    public final CheckBox perPackageBox;
    public final CheckBox hourlyBox;
    public final CheckBox salaryBox;
    public final CheckBox dailyBox;
    public final EditText maxDistanceEdit;
    /**
     * key -> CheckBox; the checked keys become the screen's selection.
     */
    public final LinkedHashMap vehicleBoxes;
    public final LinkedHashMap professionBoxes;
    public final CheckBox fullTimeBox;
    public final CheckBox noExperienceBox;
    public final LinkedHashMap workTypeBoxes;

    public FilterApplyListener(IlanlarActivity activity, DialogHolder province, LinkedHashSet districts, LinkedHashSet neighborhoods,
            EditText minFeeEdit, EditText maxFeeEdit, CheckBox perPackageBox, CheckBox hourlyBox, CheckBox salaryBox, CheckBox dailyBox,
            EditText maxDistanceEdit, LinkedHashMap vehicleBoxes, LinkedHashMap professionBoxes, CheckBox fullTimeBox,
            CheckBox noExperienceBox, LinkedHashMap workTypeBoxes) {
        this.activity = activity;
        this.province = province;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.minFeeEdit = minFeeEdit;
        this.maxFeeEdit = maxFeeEdit;
        this.perPackageBox = perPackageBox;
        this.hourlyBox = hourlyBox;
        this.salaryBox = salaryBox;
        this.dailyBox = dailyBox;
        this.maxDistanceEdit = maxDistanceEdit;
        this.vehicleBoxes = vehicleBoxes;
        this.professionBoxes = professionBoxes;
        this.fullTimeBox = fullTimeBox;
        this.noExperienceBox = noExperienceBox;
        this.workTypeBoxes = workTypeBoxes;
    }

    @Override
    public final void onClick(View view) {
        IlanlarActivity activity = this.activity;
        // The cast assumes the holder holds a String or null.
        activity.selectedCity = (String) this.province.value;
        // Each set is cleared before addAll, so the new selection replaces the old one rather than
        // adding to it.
        activity.selectedCities.clear();
        activity.selectedCities.addAll(this.districts);
        activity.selectedDistricts.clear();
        activity.selectedDistricts.addAll(this.neighborhoods);
        // An empty or unreadable box gives null, which the screen treats as no limit.
        activity.minFee = numberOf(this.minFeeEdit);
        activity.maxFee = numberOf(this.maxFeeEdit);
        activity.selectedPaymentTypes.clear();
        // Payment types are kept as the keys "paketBasi", "saatlik" and "maas"; no box checked
        // leaves the set empty.
        if (this.perPackageBox.isChecked()) {
            activity.selectedPaymentTypes.add("paketBasi");
        }
        if (this.hourlyBox.isChecked()) {
            activity.selectedPaymentTypes.add("saatlik");
        }
        if (this.salaryBox.isChecked()) {
            activity.selectedPaymentTypes.add("maas");
        }
        activity.onlyDaily = this.dailyBox.isChecked();
        activity.maxDistance = numberOf(this.maxDistanceEdit);
        checkedKeys(this.vehicleBoxes, activity.selectedVehicles);
        checkedKeys(this.professionBoxes, activity.selectedProfessions);
        activity.onlyFullTime = this.fullTimeBox.isChecked();
        activity.noExperienceRequired = this.noExperienceBox.isChecked();
        checkedKeys(this.workTypeBoxes, activity.selectedWorkTypes);
        // The fields are all set before filterListings runs, so it sees one consistent set of
        // filters.
        activity.filterListings();
        activity.drawerLayout.closeDrawer(8388611);
    }

    /** The number typed in the field (comma or dot as decimal separator), or null when empty or not a number. */
    public static Double numberOf(EditText edit) {
        String text = StringUtils.trim(edit.getText().toString()).toString().replace(',', '.');
        return text.length() == 0 ? null : IntParser.toDoubleOrNull(text);
    }

    /** Replaces the selection with the keys of the checked boxes. */
    public static void checkedKeys(Map boxes, LinkedHashSet selection) {
        // The selection is emptied first, so an unchecked box removes its key from the selection.
        selection.clear();
        // Entry order is the map's order, so the LinkedHashSet keeps the keys in the order of the
        // boxes.
        for (Object item : boxes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((CheckBox) entry.getValue()).isChecked()) {
                selection.add(entry.getKey());
            }
        }
    }
}
