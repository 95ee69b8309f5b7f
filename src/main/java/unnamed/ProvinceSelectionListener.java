/*
 * Handles the province picker result. It stores the choice in the shared DialogHolder, relabels
 * the province button, and enables or disables the district button. It always clears the district
 * and neighborhood sets and disables the neighborhood button, because both depend on the province.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.LinkedHashSet;

public final class ProvinceSelectionListener implements ResultCallback3 {
    public final DialogHolder state;
    public final Button provinceView;
    public final Button districtButton;
    public final LinkedHashSet districtSet;
    public final LinkedHashSet neighborhoodSet;
    public final Button neighborhoodButton;
    public ProvinceSelectionListener(DialogHolder dialogHolder, Button button, Button button2, LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2, Button button3) {
        this.state = dialogHolder;
        this.provinceView = button;
        this.districtButton = button2;
        this.districtSet = linkedHashSet;
        this.neighborhoodSet = linkedHashSet2;
        this.neighborhoodButton = button3;
    }
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int i = IlanlarActivity.NO_FLAG;
        // "Hepsi" means no province filter. The value becomes the empty string, and the district
        // button is disabled with a hint to pick a province first.
        boolean isAll = str.equals("Hepsi");
        DialogHolder dialogHolder = this.state;
        Button button = this.provinceView;
        Button button2 = this.districtButton;
        if (isAll) {
            dialogHolder.value = "";
            button.setText("\u0130l Se\u00e7 (hepsi)");
            button2.setEnabled(false);
            button2.setText("\u0130l\u00e7e Se\u00e7 (\u00f6nce \u0130l se\u00e7in)");
        } else {
            // For example, "Ankara" stores "Ankara", sets the button text to "İl: Ankara" and
            // enables the district button.
            dialogHolder.value = str;
            TextView ilView = this.provinceView;
            ilView.setText("\u0130l: " + (String) dialogHolder.value);
            button2.setEnabled(true);
            button2.setText("\u0130l\u00e7e Se\u00e7");
        }
        // Cleared in both branches, so districts or neighborhoods chosen under the previous
        // province do not carry over.
        this.districtSet.clear();
        this.neighborhoodSet.clear();
        this.neighborhoodButton.setEnabled(false);
        this.neighborhoodButton.setText("Mahalle Se\u00e7 (\u00f6nce \u0130l\u00e7e se\u00e7in)");
        return FontComponentRegistrar.unitFactory;
    }
}
