/*
 * Parcelable that holds one long, and equality and hashCode depend only on that value.
 * writeToParcel opens a slot with header 20293 and writes a size header for field 1. It then
 * writes the long and closes the slot at the position that opening returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator((byte) 25);
    public final long value;

    public LongParcelable(long j) {
        this.value = Long.valueOf(j).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        LongParcelable longParcelable = (LongParcelable) obj;
        return this.value == longParcelable.value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        // The size 8 matches the byte length of the long that writeLong adds next.
        ShiftUtils.writeSizeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
