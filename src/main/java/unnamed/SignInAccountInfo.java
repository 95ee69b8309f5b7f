/*
 * Parcelable carrying a version code, an Android account, an account mode and a Google sign-in
 * account. They are written as numbered fields inside one enclosing block.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new ParcelableCreator((byte) 29);

    public final Account account;
    public final int accountMode;
    public final GoogleSignInAccount googleSignInAccount;
    public final int versionCode;

    public SignInAccountInfo(int versionCode, Account account, int accountMode, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.accountMode = accountMode;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to endParcelSlot at the end to close the block.
        // Field numbers 1 to 4 must stay in step with what CREATOR reads back.
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        // Int fields are preceded by a size header declaring 4 bytes.
        ShiftUtils.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ShiftUtils.writeParcelableSlot(parcel, 2, this.account, flags);
        ShiftUtils.writeSizeHeader(parcel, 3, 4);
        parcel.writeInt(this.accountMode);
        ShiftUtils.writeParcelableSlot(parcel, 4, this.googleSignInAccount, flags);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
