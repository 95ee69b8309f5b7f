/*
 * Click listener that moves MesailerActivity's weekOffset by one step and then calls
 * renderSchedule: kind 0 decrements the offset and any other kind increments it. Because the
 * render always follows the change, the schedule shows the new offset.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.MesailerActivity;

public final class StepClickListener implements View.OnClickListener {

    public final byte kind;
    public final MesailerActivity activity;

    public StepClickListener(MesailerActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                activity.weekOffset++;
                activity.renderSchedule();
                break;
            case 0:
                activity.weekOffset--;
                activity.renderSchedule();
                break;
        }
    }
}
