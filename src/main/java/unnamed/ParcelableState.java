/*
 * Saved view state that appends a position and a visibility flag to the parcel after the parent's
 * data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends SavedState {
	public static final Parcelable.Creator<ParcelableState> CREATOR = new SavedStateCreator((byte) 10);
	public int position;
	public boolean visible;

	public ParcelableState(Parcelable parcelable) {
		super(parcelable);
	}

	public ParcelableState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		// Reads must follow the order used in writeToParcel: the parent's data, then position,
		// then visible stored as 1 or 0.
		this.position = parcel.readInt();
		this.visible = (parcel.readInt() != 0);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.position);
		dest.writeInt(this.visible ? 1 : 0);
	}
}
