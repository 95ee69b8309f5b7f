/*
 * Holds a named region with bounds, item and tag lists and a title in final fields, and writes
 * them to a Parcel as numbered slots inside one header.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableRegion extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRegion> CREATOR = new ParcelCreator((byte) 9);
    public final String name;
    public final Rect bounds;
    public final List items;
    public final String title;
    public final List tags;

    /**
     * The lists are stored as given, so later changes the caller makes to them show through this
     * object.
     */
    public ParcelableRegion(String name, Rect bounds, List items, String title, List tags) {
        this.name = name;
        this.bounds = bounds;
        this.items = items;
        this.title = title;
        this.tags = tags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Slots 1–5 are written between this header and endParcelSlot, which needs the value
        // returned here; renumbering a slot changes the written layout.
        int header = ShiftUtils.writeSlotHeader(dest, 20293);
        ShiftUtils.writeStringSlot(dest, 1, this.name);
        ShiftUtils.writeParcelableSlot(dest, 2, this.bounds, flags);
        ShiftUtils.writeParcelableListSlot(dest, 3, this.items);
        ShiftUtils.writeStringSlot(dest, 4, this.title);
        ShiftUtils.writeParcelableListSlot(dest, 5, this.tags);
        ShiftUtils.endParcelSlot(dest, header);
    }
}
