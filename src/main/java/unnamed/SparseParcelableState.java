/*
 * Saved state that adds a SparseArray of Parcelables to its parent's state. writeToParcel writes a
 * count, then the key array, then the value array. The parcel constructor reads them back in
 * exactly that order after the parent has read its part. CREATOR gives the framework that reading
 * path.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends SavedState {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new StateCreator((byte) 3);
    public SparseArray sparseArray;

    public SparseParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The count prefix sizes the key array, because readIntArray expects an array matching the
        // written length.
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        // Keys come back in the order keyAt produced them, which is ascending for SparseArray, so
        // append can add each pair at the end.
        this.sparseArray = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.sparseArray.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // A null array is written as size 0, so reading it back gives an empty, non-null
        // SparseArray.
        int size = this.sparseArray != null ? this.sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.sparseArray.keyAt(i2);
            // Every value must be a Parcelable, or this cast throws ClassCastException while
            // saving.
            parcelableArr[i2] = (Parcelable) this.sparseArray.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }

    /**
     * Saving-side constructor: sparseArray starts null and is written as empty unless the caller
     * fills it first.
     */
    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }
}
