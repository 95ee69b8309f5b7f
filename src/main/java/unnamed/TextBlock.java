/*
 * Parcelable holder for a text string with its bounding Rect, a list of points and two scale
 * factors, written in a slot-based layout. writeSlotHeader opens the object, each field is written
 * into a numbered slot, and endParcelSlot closes the object using the position the header call
 * returned. CREATOR supplies the reading side.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TextBlock extends SafeParcelBase {
    public static final Parcelable.Creator<TextBlock> CREATOR = new ParcelCreator((byte) 14);
    public final Rect bounds;
    public final List points;
    public final String text;
    public final float scaleX;
    public final float scaleY;

    public TextBlock(String text, Rect bounds, List points, float scaleX, float scaleY) {
        this.text = text;
        this.bounds = bounds;
        this.points = points;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned marker must be kept and passed to endParcelSlot after the last field, or
        // the object is never closed.
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        // Slot numbers 1 to 5 identify the fields to the reader, so they have to stay stable.
        ShiftUtils.writeStringSlot(parcel, 1, this.text);
        ShiftUtils.writeParcelableSlot(parcel, 2, this.bounds, i);
        ShiftUtils.writeParcelableListSlot(parcel, 3, this.points);
        // The floats are written by hand: a header for slot 4 declaring 4 bytes, then the raw
        // float, and the same for slot 5; a float takes four bytes in a Parcel.
        ShiftUtils.writeSizeHeader(parcel, 4, 4);
        parcel.writeFloat(this.scaleX);
        ShiftUtils.writeSizeHeader(parcel, 5, 4);
        parcel.writeFloat(this.scaleY);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
