/*
 * Carries a version number and two nested parcelable objects, and flattens them into a Parcel as
 * numbered slots 1 to 3. The slots sit inside one enclosing block whose header position is
 * remembered first and closed at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDataHolder extends ParcelableBase {
   public final int version;
   public final ParcelableItem header;
   public final ParcelableMeta payload;
   public static final Parcelable.Creator<ParcelableDataHolder> CREATOR = new ParcelableCreator((byte)27);

   public ParcelableDataHolder(int version, ParcelableItem header, ParcelableMeta payload) {
      this.version = version;
      this.header = header;
      this.payload = payload;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = ShiftUtils.writeSlotHeader(parcel, 20293);
      // Slot 1 is declared as 4 bytes, the size of the int written next.
      ShiftUtils.writeSizeHeader(parcel, 1, 4);
      parcel.writeInt(this.version);
      ShiftUtils.writeParcelableSlot(parcel, 2, this.header, flags);
      ShiftUtils.writeParcelableSlot(parcel, 3, this.payload, flags);
      ShiftUtils.endParcelSlot(parcel, headerPosition);
   }
}
