/*
 * Handles a tap in AraclarimActivity's vehicle form by starting an image pick. The listener holds
 * the vehicle id, the existing vehicle, the save button, five text inputs, the type spinner and
 * the photo list. onClick packs all of them into a ReceiptScanCallback stored on the activity,
 * then launches the picker for any image type.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnolia.kurye.AraclarimActivity;

import java.util.List;

public final class VehicleSaveListener2 implements View.OnClickListener {
    public final AraclarimActivity activity;
    public final Button saveButton;
    public final long vehicleId;
    public final DialogHolder vehicle;
    public final EditText plateInput;
    public final EditText modelInput;
    public final EditText yearInput;
    public final List photos;
    public final EditText colorInput;
    public final EditText brandInput;
    public final Spinner typeSpinner;

    /**
     * editText4 goes to colorInput and editText5 to brandInput; onClick passes the fields to
     * ReceiptScanCallback in this same parameter order, so the two signatures must stay aligned.
     */
    public VehicleSaveListener2(long j, DialogHolder arac, Button button, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, Spinner spinner, AraclarimActivity araclarimActivity, List list) {
        this.activity = araclarimActivity;
        this.saveButton = button;
        this.vehicleId = j;
        this.vehicle = arac;
        this.plateInput = editText;
        this.modelInput = editText2;
        this.yearInput = editText3;
        this.photos = list;
        this.colorInput = editText4;
        this.brandInput = editText5;
        this.typeSpinner = spinner;
    }

    @Override
    public final void onClick(View it) {
        long j = this.vehicleId;
        DialogHolder arac = this.vehicle;
        Button button = this.saveButton;
        EditText editText = this.plateInput;
        EditText editText2 = this.modelInput;
        EditText editText3 = this.yearInput;
        EditText editText4 = this.colorInput;
        EditText editText5 = this.brandInput;
        Spinner spinner = this.typeSpinner;
        final AraclarimActivity araclarimActivity = this.activity;

        // The callback is stored before the picker is launched, so it is in place before any pick
        // result can arrive; each later click replaces it with one built from the same fields.
        araclarimActivity.vehicleList = new ReceiptScanCallback(j, arac, button, editText, editText2, editText3, editText4, editText5, spinner, araclarimActivity, this.photos);
        araclarimActivity.pickerLauncher.launch("image/*");
    }
}
