/*
 * A Parcelable holder for one string. equals compares values through EqualityUtils.areEqual, and
 * hashCode hashes a one-element array. writeToParcel writes the string as field 1 between a header
 * begin and finish. CREATOR is a ParcelableCreator built with selector 10.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringParcel extends ParcelableBase {
   public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelableCreator((byte) 10);
   public final String value;

   public StringParcel(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof StringParcel)) {
         return false;
      }
      StringParcel parcel = (StringParcel) other;
      return EqualityUtils.areEqual(this.value, parcel.value);
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode of a one-element array is 31 plus the string's hash, or 31 when value is
      // null.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginHeader returns the position that finishHeader needs to complete the header, so the
      // two calls must wrap every field write.
      int headerPosition = ShiftUtils.beginHeader(parcel, 20293);
      ShiftUtils.writeString(parcel, 1, this.value);
      ShiftUtils.finishHeader(parcel, headerPosition);
   }
}
