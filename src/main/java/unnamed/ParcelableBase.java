/*
 * Parcelable base declaring no special contents: describeContents always returns 0.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableContract {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
