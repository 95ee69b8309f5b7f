/*
 * View saved state that adds one boolean to the parent's saved state. writeToParcel writes it as a
 * single byte (1 or 0) after the superclass data, and the parcel constructor reads it back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    /**
     * The shared ParcelableCreator, selected here by type code 20, builds the instances.
     */
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new ParcelableCreator((byte) 20);
    public final boolean value;

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
        this.value = parcel.readByte() != 0;
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.value ? (byte) 1 : (byte) 0);
    }

    public BooleanSavedState(Parcelable parcelable, boolean z) {
        super(parcelable);
        this.value = z;
    }
}
