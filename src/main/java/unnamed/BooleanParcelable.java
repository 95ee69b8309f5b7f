/*
 * Parcelable wrapper for one boolean that compares and hashes by that value and writes it to a
 * parcel as a framed int field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator((byte) 26);

    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = Boolean.valueOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        var other = (BooleanParcelable) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so equal values give equal hashes, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned by the opening header is kept and handed to the closing call after
        // the payload is written.
        int slotOffset = ShiftUtils.writeSlotHeader(parcel, 20293);
        ShiftUtils.writeSizeHeader(parcel, 1, 4);
        var value = this.value;
        // The boolean is written as an int: 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
        ShiftUtils.writeBooleadAndSize(parcel, slotOffset);
    }
}
