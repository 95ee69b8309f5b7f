/*
 * Declares two static API descriptors, "Fido.FIDO2_API" and "ClientTelemetry.API", each built from
 * byte-tagged helpers, and a client that passes its constructor arguments straight to BaseClient.
 * checkAvailability queries ApiAvailability.d once and stores a mapped result in a static field
 * shared by all instances. A status of 0 maps to 4. A nonzero status maps to 3 only when
 * apiAvailability.a returns null and zp.a(context) is nonzero; otherwise it maps to 2.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

public final class Fido2Client extends BaseClient {
    public static final z4 CLIENT_TELEMETRY_API;
    public static final z4 FIDO2_API;
    // 1 means not checked yet; otherwise the cached result
    public static byte cachedAvailability = 1;

    static {
        ByteConverterImpl byteConverterImpl = new ByteConverterImpl((byte) 6);
        FIDO2_API = new z4("Fido.FIDO2_API", new s51((byte) 7), byteConverterImpl);
        ByteConverterImpl byteConverterImpl2 = new ByteConverterImpl((byte) 6);
        CLIENT_TELEMETRY_API = new z4("ClientTelemetry.API", new s51((byte) 2), byteConverterImpl2);
    }

    public synchronized int checkAvailability() {
        byte b = cachedAvailability;
        if (b == 1) {
            Context context = this.a;
            ApiAvailability apiAvailability = ApiAvailability.d;
            int status = apiAvailability.b(context, 12451000);
            if (status != 0) {
                // Both conditions must hold for 3. For example, a nonzero status with a non-null
                // result from apiAvailability.a yields 2.
                if (apiAvailability.a(status, context, null) == null && zp.a(context) != 0) {
                    cachedAvailability = (byte) 3;
                    b = 3;
                } else {
                    cachedAvailability = (byte) 2;
                    b = 2;
                }
            } else {
                cachedAvailability = (byte) 4;
                b = 4;
            }
        }
        // After the first call b is 2, 3 or 4, so later calls skip the query and return the cached
        // value.
        return b;
    }

    public Fido2Client(Context context, HiddenActivity hiddenActivity, z4 api, l3 connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, hiddenActivity, api, connectionCallbacks, connectionFailedListener);
    }
}
