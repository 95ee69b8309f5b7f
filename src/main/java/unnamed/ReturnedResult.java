/*
 * Immutable pair of a result code and the returned intent, produced by ResultContract kind 2.
 */
package unnamed;

import android.content.Intent;

/**
 * The result code and data of a screen started for a result.
 */
public final class ReturnedResult {
    /**
     * -1 (Activity.RESULT_OK) on success; the intent may be null.
     */
    public final int code;
    public final Intent intent;

    public ReturnedResult(int code, Intent intent) {
        this.code = code;
        this.intent = intent;
    }
}
