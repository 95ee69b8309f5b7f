/*
 * Turns the date picked in a DatePickerDialog into the epoch milliseconds of that day's local
 * midnight and passes it, boxed as a Long, to the stored callback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** Hands the picked day (its local midnight, in ms) to the callback. */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final byte kind;
    public final ResultCallback3 onPicked;

    public DatePickerListener(ResultCallback3 onPicked, byte kind) {
        this.kind = kind;
        this.onPicked = onPicked;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Without clear() the milliseconds of the current time would survive set(...), which sets
        // only fields down to seconds; month is 0-based as the dialog gives it, so month 0 is
        // January.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        this.onPicked.invoke(Long.valueOf(calendar.getTimeInMillis()));
    }
}
