/*
 * Handles every button of the history screen and the two date pickers of the date search, selected
 * by the kind. History loads run HistoryTask on new threads, shift records go through ApiClient
 * with MesaiHistoryCallback, and the daily panel is driven by the activity's dayOffset and
 * loadDay. The date search chains handlers: the first picker (kind 10) opens a second picker whose
 * handler (kind 11) carries the chosen start date and finally calls loadRange.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnolia.kurye.GecmisActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler of the history screen; kind picks the button. 0 firm/type filter, 1 side menu,
 * 2 open the daily panel, 3 close it, 4 previous day, 5 next day, 6 weekly history, 7 monthly
 * history, 8 shift records (last 30 days, from the server), 9 date search. Kinds 10 and 11 are the
 * two date pickers of the date search (start, then end).
 */
public final class ClickHandler implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final byte kind;
    public final GecmisActivity activity;
    /**
     * Start date carried into the end picker's handler; zero for every handler made without one.
     */
    public final int startYear;
    public final int startMonth;
    public final int startDay;

    public ClickHandler(GecmisActivity activity, byte kind) {
        this(activity, 0, 0, 0, kind);
    }

    public ClickHandler(GecmisActivity activity, int startYear, int startMonth, int startDay, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    @Override
    public final void onClick(View view) {
        GecmisActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Runs HistoryTask kind 4 on a new thread so its work stays off the main thread;
                // nothing is cleared first.
                new Thread(new HistoryTask(activity, (byte) 4)).start();
                return;
            case 1:
                // 8388611 is Gravity.START, so the side menu opens from the start edge.
                drawer().openDrawer(8388611);
                return;
            case 2: {
                drawer().closeDrawers();
                LinearLayout panel = activity.dailyPanel;
                if (panel == null) {
                    // This helper reports the unset lateinit field; the throw null after it ends
                    // the branch if it ever returns.
                    Intrinsics.throwUninitializedPropertyAccessException("panelGunluk");
                    throw null;
                }
                // Each opening starts again at offset 0.
                activity.dayOffset = 0;
                panel.setVisibility(0);
                // Before the first layout the width is 0, so the screen width is used; the panel
                // then slides in from fully off-screen over 200 ms.
                int width = panel.getWidth() > 0 ? panel.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
                panel.setTranslationX(-(float) width);
                panel.animate().translationX(0.0f).setDuration(200L).start();
                BackCallback backCallback = activity.backCallback;
                if (backCallback != null) {
                    // The back callback is switched on while the panel is open; a null callback is
                    // skipped.
                    backCallback.setEnabled(true);
                }
                activity.loadDay();
                return;
            }
            case 3:
                activity.closeDailyPanel();
                return;
            case 4:
                // Offsets run from 0 to maxDays - 1, so with maxDays 7 this button stops at offset
                // 6; case 5 stops at 0.
                if (activity.dayOffset < activity.maxDays - 1) {
                    activity.dayOffset++;
                    activity.loadDay();
                }
                return;
            case 5:
                if (activity.dayOffset > 0) {
                    activity.dayOffset--;
                    activity.loadDay();
                }
                return;
            case 6:
                startLoading();
                new Thread(new HistoryTask(activity, (byte) 3)).start();
                return;
            case 7:
                startLoading();
                new Thread(new HistoryTask(activity, (byte) 2)).start();
                return;
            case 8: {
                startLoading();
                // One callback object takes both the success and the failure of the same call.
                MesaiHistoryCallback callback = new MesaiHistoryCallback(activity, activity.container);
                JSONObject body;
                try {
                    body = new JSONObject().put("gun", 30);
                } catch (JSONException e) {
                    // put declares JSONException; it is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                Task2 task = ApiClient.call("kurye_mesai_kayitlarim", body);
                // Success runs on MainExecutor; the failure listener is added without an executor.
                task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
                task.addOnFailureListener(callback);
                return;
            }
            // Kind 9 and any other kind not listed above open the start picker.
            default: {
                drawer().closeDrawers();
                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
                // today; MONTH is zero-based.
                DatePickerDialog picker = new DatePickerDialog(activity, new ClickHandler(activity, (byte) 10), calendar.get(1), calendar.get(2), calendar.get(5));
                picker.setTitle("Başlangıç tarihi");
                picker.show();
            }
        }
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        GecmisActivity activity = this.activity;
        if (this.kind == 10) {
            // The end picker opens on the chosen start day, and its kind 11 handler keeps that
            // date in its fields.
            DatePickerDialog picker = new DatePickerDialog(activity, new ClickHandler(activity, year, month, day, (byte) 11), year, month, day);
            picker.setTitle("Bitiş tarihi");
            picker.show();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, including the milliseconds getInstance filled in, so start is
        // exactly midnight in the default time zone.
        calendar.clear();
        calendar.set(this.startYear, this.startMonth, this.startDay, 0, 0, 0);
        long start = calendar.getTimeInMillis();
        calendar.clear();
        // The 86399999 below is 24 × 3,600,000 − 1 ms, which moves midnight to 23:59:59.999 of the
        // same day.
        calendar.set(year, month, day, 0, 0, 0);
        // The end day is included up to its last millisecond.
        long end = calendar.getTimeInMillis() + 86399999;
        // The raw date parts travel along with zero-based months; an end before the start is
        // passed on as it is.
        activity.loadRange(start, end, this.startYear, this.startMonth, this.startDay, year, month, day);
    }

    public final DrawerLayout drawer() {
        // Every handler calls this to reach the drawer; it throws when drawerLayout has not been
        // set yet.
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
        return drawerLayout;
    }

    // Closes the side menu and empties the list until the background result arrives.
    public final void startLoading() {
        drawer().closeDrawers();
        this.activity.clearContainer();
        TextView titleText = this.activity.titleText;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
        }
        // Shows a loading title while the list stays empty until the background result arrives.
        titleText.setText("Yükleniyor...");
    }
}
