/*
 * Parcelable wrapper for an IntentSender, an optional Intent, a request code and flags.
 * writeToParcel writes the sender, intent, requestCode and flags in that order, and the Parcel
 * constructor reads them back in the same order. The two sequences must stay aligned.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelableCreator((byte) 11);
    public final IntentSender sender;
    public final Intent intent;
    public final int requestCode;
    public final int flags;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes a marker for null, so an intent left null by the first
        // constructor comes back as null.
        parcel.writeParcelable(this.sender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.flags);
    }

    /**
     * This constructor always leaves intent null.
     */
    public PendingIntentParcel(IntentSender intentSender, int requestCode, int flags) {
        this.sender = intentSender;
        this.intent = null;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    public PendingIntentParcel(Parcel parcel) {
        // Each nested object is read with its framework class's loader so it can be created again.
        this.sender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.requestCode = parcel.readInt();
        this.flags = parcel.readInt();
    }
}
