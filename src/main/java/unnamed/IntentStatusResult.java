/*
 * A parcelable result carrying a version code, a status code and an optional Intent. a maps the
 * status code to one of two Status constants. writeToParcel writes the three fields as numbered
 * entries between a header call and a closing call.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Intent işlemleri için veri taşıyıcısıdır
 */
public final class IntentStatusResult extends ParcelableBase implements HasStatus {

    /**
     * Parcels are read back by the shared ParcelableCreator that is chosen by the byte 23.
     */
    public static final Parcelable.Creator<IntentStatusResult> CREATOR = new ParcelableCreator((byte) 23);

    public final int versionCode;

    public final int statusCode;

    public final Intent data;

    public IntentStatusResult(int versionCode, int statusCode, Intent data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status a() {
        int i = this.statusCode;

        // Status code 0 yields Status.g; any other value, such as 7, yields Status.k.
        return i == 0 ? Status.g : Status.k;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned by Z is handed to b0 after the last field. Each int is preceded by
        // c0 with its field number and a length of 4, and the intent goes out as field 3.
        int header = ShiftUtils.Z(parcel, 20293);
        ShiftUtils.c0(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ShiftUtils.c0(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ShiftUtils.N(parcel, 3, this.data, flags);
        ShiftUtils.b0(parcel, header);
    }
}
