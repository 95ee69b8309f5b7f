/*
 * Parcelable pair of a label and a list, written slot by slot through ShiftUtils.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LabelledItemList extends ParcelableBase
{
    public static final Parcelable.Creator<LabelledItemList> CREATOR = new ParcelCreator((byte) 12);
    public final String label;
    public final List items;

    public LabelledItemList(String label, List items)
    {
        this.label = label;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The header token must be passed to endParcelSlot after all slots; slot 1 holds the label
        // and slot 2 the list.
        int token = ShiftUtils.writeSlotHeader(out, 20293);
        ShiftUtils.writeStringSlot(out, 1, this.label);
        ShiftUtils.writeParcelableListSlot(out, 2, this.items);
        ShiftUtils.endParcelSlot(out, token);
    }
}
