/*
 * Holds two optional ParcelItems as a Parcelable. Equality and hashing use both items.
 * writeToParcel opens a slot header, writes each item's bytes in slots 1 and 2 (null for an absent
 * item), then closes the header. CREATOR with kind 25 handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new unnamed.ParcelableCreator((byte) 25);
    public final unnamed.ParcelItem first;
    public final unnamed.ParcelItem second;

    public ParcelablePair(unnamed.ParcelItem first, unnamed.ParcelItem second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair pair = (ParcelablePair) other;
        // Two pairs are equal only when both items match under ObjectsUtil.equal, in the same
        // order.
        return ObjectsUtil.equal(this.first, pair.first) && ObjectsUtil.equal(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel target, int flags) {
        // The value returned here must be passed to endParcelSlot after both slots are written.
        int slotHeader = unnamed.ShiftUtils.writeSlotHeader(target, 20293);
        // Despite its name, this holds the second item's bytes and stays null when second is null.
        byte[] firstBytes = null;
        unnamed.ParcelItem item = this.first;
        unnamed.ShiftUtils.writeByteArraySlot(target, 1, item == null ? null : item.toBytes());
        unnamed.ParcelItem secondItem = this.second;
        if (secondItem != null) {
            firstBytes = secondItem.toBytes();
        }
        unnamed.ShiftUtils.writeByteArraySlot(target, 2, firstBytes);
        unnamed.ShiftUtils.endParcelSlot(target, slotHeader);
    }
}
