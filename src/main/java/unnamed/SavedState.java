/*
 * Base for Parcelable view state that keeps the parent's saved state in superState and writes it
 * to the parcel. EMPTY_STATE marks an absent parent state: reading turns a null parcel value into
 * it, and the Parcelable constructor turns it back into null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
   public static final EmptyState EMPTY_STATE = new EmptyState();
   public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte)0);
   public final Parcelable superState;

   public SavedState(Parcel source, ClassLoader loader) {
      Parcelable state = source.readParcelable(loader);
      this.superState = state == null ? EMPTY_STATE : state;
   }

   public SavedState(Parcelable superState) {
      if (superState == null) {
         DeliveryPackageDialog.throwIllegalArgument("superState must not be null");
         // If that call returns, throw null raises a NullPointerException, so a null superState
         // never gets through.
         throw null;
      }
      this.superState = superState == EMPTY_STATE ? null : superState;
   }

   public SavedState() {
      this.superState = null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.superState, flags);
   }
}
