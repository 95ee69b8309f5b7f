/*
 * A pending result that carries a fixed Status and returns it whenever a failed result is
 * requested.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult2 extends BasePendingResult {
    public final Status status;

    public StatusResult2(Status status) {
        super((GoogleApiClient) null);
        this.status = status;
    }

    /**
     * The status argument is ignored, and the stored one is returned.
     */
    @Override
    public final HasStatus createFailedResult(Status status) {
        return this.status;
    }
}
