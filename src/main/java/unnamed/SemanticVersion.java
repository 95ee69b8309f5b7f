/*
 * Immutable major, minor and patch triple that can be written to a Parcel. equals and hashCode
 * both use all three fields, so equal versions hash alike. writeToParcel opens a slot, writes each
 * field as an int behind a header with field id 1 to 3 and size 4, then closes the slot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SemanticVersion extends ParcelableBase {
   public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelableCreator((byte)19);
   public final int major;
   public final short minor;
   public final short patch;

   public SemanticVersion(int major, short minor, short patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof SemanticVersion)) {
         return false;
      } else {
         SemanticVersion version = (SemanticVersion)other;
         return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
      }
   }

   @Override
   public final int hashCode() {
      // The fields are boxed into an array so that Arrays.hashCode can combine all three.
      return Arrays.hashCode(new Object[]{Integer.valueOf(this.major), Short.valueOf(this.minor), Short.valueOf(this.patch)});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ShiftUtils.writeSlotHeader(parcel, 20293);
      ShiftUtils.writeSizeHeader(parcel, 1, 4);
      parcel.writeInt(this.major);
      ShiftUtils.writeSizeHeader(parcel, 2, 4);
      // The short fields are widened to int, which matches the declared size of 4 bytes.
      parcel.writeInt(this.minor);
      ShiftUtils.writeSizeHeader(parcel, 3, 4);
      parcel.writeInt(this.patch);
      ShiftUtils.endParcelSlot(parcel, start);
   }
}
