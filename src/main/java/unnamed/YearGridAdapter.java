/*
 * Binds a grid of year labels for a calendar view. Position 0 is the start year of the view's
 * constraints, each later position is one year on, and the item count comes from the same
 * constraints.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.ixnolia.kurye.R;

import java.util.Locale;

public final class YearGridAdapter extends RecyclerAdapterBase {
    public final CalendarMonthsView calendarView;

    public YearGridAdapter(CalendarMonthsView calendarView) {
        this.calendarView = calendarView;
    }

    @Override // unnamed.RecyclerAdapterBase
    public final int getItemCount() {
        return this.calendarView.constraints.itemCount;
    }

    @Override // unnamed.RecyclerAdapterBase
    public final void onBindViewHolder(RecyclerAdapterCompat viewHolder, int i) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        CalendarMonthsView calendarMonthsView = this.calendarView;
        // The year is the start year plus the position, so with start year Y, position 3 shows Y +
        // 3.
        int i2 = calendarMonthsView.constraints.start.year + i;
        TextView textView = textViewHolder.textView;
        // Formatting with the default locale writes the digits the way that locale writes numbers.
        textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(i2)));
        Context context = textView.getContext();
        // Field 1 is Calendar.YEAR. The current year gets its own content description string, and
        // every other year gets the generic one.
        textView.setContentDescription(CalendarUtils.getTodayCalendar().get(1) == i2 ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(i2)) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(i2)));
        Api api = calendarMonthsView.dateSelector;
        if (CalendarUtils.getTodayCalendar().get(1) == i2) {
            Object obj = api.endValue;
        } else {
            Object obj2 = api.startValue;
        }
        throw null;
    }
}
