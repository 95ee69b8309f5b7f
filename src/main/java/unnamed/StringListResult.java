/*
 * Parcelable result holding a list of strings and a token. Its status is chosen by whether the
 * token is present, and it writes both fields as numbered slots inside one outer slot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends ParcelableBase implements HasStatus {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelableCreator((byte) 26);
    public final List strings;
    public final String token;

    public StringListResult(String token, ArrayList strings) {
        this.strings = strings;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on the token being non-null; the list is not consulted.
        if (this.token != null) {
            return Status.g;
        }
        return Status.k;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to endParcelSlot at the end so the outer slot's
        // length can be filled in.
        int start = ShiftUtils.writeSlotHeader(dest, 20293);
        List strings = this.strings;
        // A null list leaves slot 1 out of the parcel.
        if (strings != null) {
            int sizePos2 = ShiftUtils.writeSlotHeader(dest, 1);
            dest.writeStringList(strings);
            ShiftUtils.endParcelSlot(dest, sizePos2);
        }
        ShiftUtils.writeStringSlot(dest, 2, this.token);
        ShiftUtils.endParcelSlot(dest, start);
    }
}
