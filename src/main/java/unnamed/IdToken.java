/*
 * A Parcelable holder for one required string. Equality and hashing use only that string, and
 * writeToParcel writes it as field 1 inside a slot header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IdToken extends ParcelableBase {
    public static final Parcelable.Creator<IdToken> CREATOR = new ParcelCreator((byte) 28);
    public final String value;

    public IdToken(String value) {
        Checks.requireValue(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdToken)) {
            return false;
        }
        return this.value.equals(((IdToken) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + value.hashCode(). For example, a hash of 1 yields
        // 32.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must go to endParcelSlot after all fields are written, so the
        // header covers them.
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        ShiftUtils.writeStringSlot(parcel, 1, this.value);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
