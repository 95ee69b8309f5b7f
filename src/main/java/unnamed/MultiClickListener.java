/*
 * One click listener type serving two owners, told apart by kind and by which constructor ran. For
 * a CalendarMonthsView it reads a position from the RecyclerView's LinearLayoutManager, shifts it
 * by one and sets the month that many months after the month taken from the data object. For an
 * ActionBarState the constructor builds a MenuBuilder once from the owner's context and title, and
 * each click passes it to the owner's window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MultiClickListener implements View.OnClickListener {

    public final byte kind;
    /**
     * owner and data are held as Object because their real types depend on the constructor, and
     * onClick casts them back, so a kind that does not match the constructor used ends in a
     * ClassCastException.
     */
    public final Object owner;
    public final Object data;

    public MultiClickListener(CalendarMonthsView owner, com.google.android.material.datepicker.c data, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public MultiClickListener(ActionBarState owner) {
        // Fixing kind at 2 routes every click from this constructor to the default branch.
        this.kind = 2;
        this.owner = owner;
        // Context and title are read once here, so a later change to owner.title does not reach
        // the stored MenuBuilder.
        Context context = owner.view.getContext();
        CharSequence title = owner.title;
        // 4096 is the Ctrl meta state, 16 the enabled flag
        MenuBuilder builder = new MenuBuilder();
        builder.numericModifiers = 4096;
        builder.alphabeticModifiers = 4096;
        builder.iconTintList = null;
        builder.iconTintMode = null;
        builder.hasIconTint = false;
        builder.hasIconTintMode = false;
        builder.flags = 16;
        builder.context = context;
        builder.title = title;
        this.data = builder;
    }

    // kind 0 steps to the previous month, 1 to the next one, anything else forwards the navigation item
    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ActionBarState undoHelper = (ActionBarState) owner;
                Window.Callback mActionModeCallback = undoHelper.callback;
                // The callback runs only when one is set and the owner's open flag is true;
                // otherwise the click does nothing.
                if (mActionModeCallback != null && undoHelper.open) {
                    mActionModeCallback.onMenuItemSelected(0, (MenuBuilder) data);
                }
                break;
            case 0:
                CalendarMonthsView parent = (CalendarMonthsView) owner;
                com.google.android.material.datepicker.c monthAdapter = (com.google.android.material.datepicker.c) data;
                // One is subtracted from the value G0 reports, so when that yields a negative
                // number the click is ignored and no month before the start can be set.
                int firstVisiblePosition =
                    ((LinearLayoutManager) parent.recyclerView.getLayoutManager()).G0()
                        - 1;
                if (firstVisiblePosition >= 0) {
                    Calendar firstVisibleMonth =
                        CalendarUtils.toCalendar(
                            monthAdapter.c.c.c);
                    // Field 2 is Calendar.MONTH, so the start month is moved forward by the
                    // position; for example a January start with position 3 becomes April.
                    firstVisibleMonth.add(2, firstVisiblePosition);
                    parent.setMonth(
                        new CalendarMonth(firstVisibleMonth));
                }
                break;
            case 1:
                CalendarMonthsView parentFwd = (CalendarMonthsView) owner;
                com.google.android.material.datepicker.c monthAdapterFwd = (com.google.android.material.datepicker.c) data;
                LinearLayoutManager llm =
                    (LinearLayoutManager) parentFwd.recyclerView.getLayoutManager();
                View firstChild = llm.I0(0, llm.v(), false);
                // A null child gives -1, which the increment below turns into 0, so the step then
                // targets the start month itself.
                int firstVisiblePositionFwd = firstChild == null ? -1 : Logger2.getPosition(firstChild);
                firstVisiblePositionFwd++;
                // The shifted position must stay below the value a() returns, so a click on the
                // last reachable month leaves the view unchanged.
                if (firstVisiblePositionFwd
                    < parentFwd.recyclerView.getAdapter().a()) {
                    Calendar firstVisibleMonth =
                        CalendarUtils.toCalendar(
                            monthAdapterFwd.c.c.c);
                    firstVisibleMonth.add(2, firstVisiblePositionFwd);
                    parentFwd.setMonth(
                        new CalendarMonth(firstVisibleMonth));
                }
                break;
        }
    }
}
