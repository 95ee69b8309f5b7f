/*
 * Exception type carrying a Play services Status, passed unchanged to StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends StatusException {
    public StatusResult(Status status) {
        super(status);
    }
}
