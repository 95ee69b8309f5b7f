/*
 * Parcelable holding a major and minor version pair plus an extras Bundle, written as tagged
 * fields 1 to 3 inside one slot; the CREATOR, ParcelableCreator kind 21, is its reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelableCreator((byte) 21);
    public final Bundle extras;
    public final int majorVersion;
    public final int minorVersion;

    public BundleParcel(int i, int i2, Bundle bundle) {
        this.majorVersion = i;
        this.minorVersion = i2;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to endParcelSlot once all fields are written,
        // so it can close the slot.
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        // Each int field is preceded by a header carrying its tag and a size of 4 bytes.
        ShiftUtils.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.majorVersion);
        ShiftUtils.writeSizeHeader(parcel, 2, 4);
        parcel.writeInt(this.minorVersion);
        ShiftUtils.writeBundleSlot(parcel, 3, this.extras);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
