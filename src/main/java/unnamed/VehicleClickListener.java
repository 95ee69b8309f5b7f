/*
 * Routes a tap on one of a vehicle card's buttons to the screen's dialogs. The card builds one
 * listener per button, holding the vehicle's map and a kind. onClick opens the vehicle dialog for
 * kind 0 and the expense dialog for any other kind, passing the same map to either one.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.AraclarimActivity;

import java.util.Map;

/** A vehicle card's buttons: 0 "Düzenle" (the vehicle dialog), 1 "+ Yakıt / kayıt" (a record). */
public final class VehicleClickListener implements View.OnClickListener {
    /**
     * 0 picks the vehicle dialog; every other value, not only 1, picks the expense dialog.
     */
    public final byte kind;
    public final AraclarimActivity activity;
    public final Map vehicle;

    public VehicleClickListener(AraclarimActivity activity, Map vehicle, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    public final void onClick(View view) {
        int marker = AraclarimActivity.NONE;
        if (this.kind == 0) {
            this.activity.showVehicleDialog(this.vehicle);
        } else {
            this.activity.showExpenseDialog(this.vehicle);
        }
    }
}
