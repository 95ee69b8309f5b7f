/*
 * Extends saved view state with one boolean. It is written as an int after the superclass state
 * and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateParcel extends SavedState {
    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new SavedStateCreator((byte) 5);
    public boolean enabled;

    public SavedStateParcel(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        if (loader == null) {
            SavedStateParcel.class.getClassLoader();
        }
        // Any stored value other than 1 reads back as false.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * A state built from a superclass state starts with enabled set to false.
     */
    public SavedStateParcel(Parcelable parcelable) {
        super(parcelable);
    }
}
