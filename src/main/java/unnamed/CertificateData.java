/*
 * Serves a certificate's bytes and hash over binder transactions, and compares certificate objects
 * first by that hash and then by their bytes. Subclasses supply the bytes through
 * getCertificateBytes. The constructor only fixes the hash from the array it is given, so that
 * array and getCertificateBytes are expected to describe the same certificate.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends RemoteCallbackStub implements IInterface {
    public final int hash;

    public CertificateData(byte[] bArr) {
        super("com.google.android.gms.common.internal.ICertData", (byte) 2);
        // Rejects any array that is not exactly 25 bytes long before the hash is taken.
        Preconditions.checkArgument(bArr.length == 25);
        this.hash = Arrays.hashCode(bArr);
    }

    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean handleOtherTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ObjectWrapper objectWrapper = new ObjectWrapper(getCertificateBytes());
            parcel2.writeNoException();
            int flag = ParcelSupport.flag;
            parcel2.writeStrongBinder(objectWrapper);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            parcel2.writeNoException();
            parcel2.writeInt(this.hash);
            return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CertificateData)) {
            return false;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            CertificateData certificateData = (CertificateData) obj;
            // Comparing the cached hashes first skips fetching both byte arrays when the hashes
            // already differ.
            if (certificateData.hashCode() != hashCode()) {
                return false;
            }
            byte[] certificateBytes = certificateData.getCertificateBytes();
            return Arrays.equals(getCertificateBytes(), (byte[]) ObjectWrapper.unwrap(new ObjectWrapper(certificateBytes)));
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
