/*
 * Click handler that puts a filter form and its owning activity back into the unfiltered state and
 * then reruns the filtering. It clears the holder's value and the province and district
 * selections, and relabels the three location buttons, disabling the district and neighborhood
 * ones. It also empties the three text fields and unchecks the six fixed boxes and every box in
 * the three maps. Finally it resets the activity's filter fields and calls filterListings. All the
 * state it touches comes in through the constructor, and the listener keeps no state of its own.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class FilterResetListener implements View.OnClickListener {
    public final DialogHolder filterState;

    public final Button provinceButton;

    public final LinkedHashSet selectedProvinces;

    public final Button districtButton;

    public final LinkedHashSet selectedDistricts;

    public final Button neighborhoodButton;

    public final EditText keywordEdit;

    public final EditText minAgeEdit;

    public final EditText maxAgeEdit;

    public final CheckBox fullTimeBox;

    public final CheckBox partTimeBox;

    public final CheckBox remoteBox;

    public final CheckBox urgentBox;

    public final CheckBox weekendBox;

    public final CheckBox nightBox;

    public final LinkedHashMap cityCheckBoxes;

    public final LinkedHashMap districtCheckBoxes;

    public final LinkedHashMap categoryCheckBoxes;

    public final IlanlarActivity activity;

    /**
     * References are stored as given. Clearing the sets and maps later therefore empties the same
     * objects the caller holds.
     */
    public FilterResetListener(DialogHolder filterState, Button provinceButton, LinkedHashSet selectedProvinces, Button districtButton, LinkedHashSet selectedDistricts, Button neighborhoodButton, EditText keywordEdit, EditText minAgeEdit, EditText maxAgeEdit, CheckBox fullTimeBox, CheckBox partTimeBox, CheckBox remoteBox, CheckBox urgentBox, CheckBox weekendBox, CheckBox nightBox, LinkedHashMap cityCheckBoxes, LinkedHashMap districtCheckBoxes, LinkedHashMap categoryCheckBoxes, IlanlarActivity activity) {
        this.filterState = filterState;
        this.provinceButton = provinceButton;
        this.selectedProvinces = selectedProvinces;
        this.districtButton = districtButton;
        this.selectedDistricts = selectedDistricts;
        this.neighborhoodButton = neighborhoodButton;
        this.keywordEdit = keywordEdit;
        this.minAgeEdit = minAgeEdit;
        this.maxAgeEdit = maxAgeEdit;
        this.fullTimeBox = fullTimeBox;
        this.partTimeBox = partTimeBox;
        this.remoteBox = remoteBox;
        this.urgentBox = urgentBox;
        this.weekendBox = weekendBox;
        this.nightBox = nightBox;
        this.cityCheckBoxes = cityCheckBoxes;
        this.districtCheckBoxes = districtCheckBoxes;
        this.categoryCheckBoxes = categoryCheckBoxes;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int i = IlanlarActivity.NO_FLAG;
        // An empty string marks no selection here, the same convention used for selectedCity
        // further down.
        this.filterState.value = "";
        this.provinceButton.setText("İl Seç (hepsi)");
        this.selectedProvinces.clear();
        // The district and neighborhood buttons are disabled because, as their new labels state,
        // each needs a parent choice first. The province button is relabelled but stays enabled.
        Button f = this.districtButton;
        f.setEnabled(false);
        f.setText("İlçe Seç (önce İl seçin)");
        this.selectedDistricts.clear();
        Button h = this.neighborhoodButton;
        h.setEnabled(false);
        h.setText("Mahalle Seç (önce İlçe seçin)");

        this.keywordEdit.setText("");
        this.minAgeEdit.setText("");
        this.maxAgeEdit.setText("");

        this.fullTimeBox.setChecked(false);
        this.partTimeBox.setChecked(false);
        this.remoteBox.setChecked(false);
        this.urgentBox.setChecked(false);
        this.weekendBox.setChecked(false);
        this.nightBox.setChecked(false);

        // Only the values of each map are unchecked. The maps keep all their entries, so the same
        // boxes stay registered under their keys.
        Iterator iterator1 = this.cityCheckBoxes.values().iterator();
        for (; iterator1.hasNext(); ) {
            CheckBox cb = (CheckBox)iterator1.next();
            cb.setChecked(false);
        }

        iterator1 = this.districtCheckBoxes.values().iterator();
        while (iterator1.hasNext()) {
            CheckBox cb = (CheckBox)iterator1.next();
            cb.setChecked(false);

        }

        iterator1 = this.categoryCheckBoxes.values().iterator();
        while (iterator1.hasNext()) {
            CheckBox cb = (CheckBox)iterator1.next();
            cb.setChecked(false);
        }

        // The activity keeps its own copy of the criteria, apart from the widgets. Collections are
        // cleared, selectedCity becomes empty, the fee and distance bounds become null and the
        // three flags become false.
        this.activity.selectedProfessions.clear();
        this.activity.selectedCity = "";
        this.activity.selectedCities.clear();
        this.activity.selectedDistricts.clear();
        this.activity.minFee = null;
        this.activity.maxFee = null;
        this.activity.maxDistance = null;
        this.activity.selectedPaymentTypes.clear();
        this.activity.selectedVehicles.clear();
        this.activity.onlyDaily = false;
        this.activity.onlyFullTime = false;
        this.activity.noExperienceRequired = false;
        this.activity.selectedWorkTypes.clear();
        // filterListings runs last so that it reads only reset criteria. Called any earlier, it
        // would filter with values still left from before the click.
        this.activity.filterListings();
    }
}
