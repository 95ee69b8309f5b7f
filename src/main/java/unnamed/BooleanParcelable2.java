/*
 * Wraps one boolean as a Parcelable that is compared and hashed by that value and written as a
 * single int slot, with the shared ParcelCreator of kind 24 as its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelCreator((byte) 24);
    public final boolean value;

    public BooleanParcelable2(boolean value) {
        this.value = Boolean.valueOf(value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanParcelable2)) {
            return false;
        }
        return this.value == ((BooleanParcelable2) other).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // endParcelSlot needs the start position returned here to close the slot; true is written
        // as 1 and false as 0.
        int headerStart = ShiftUtils.writeSlotHeader(parcel, 20293);
        ShiftUtils.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ShiftUtils.endParcelSlot(parcel, headerStart);
    }
}
