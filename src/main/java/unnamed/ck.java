/*
 * Declares four accessors: a ClipData, a ContentInfo and two ints.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ck {
    ClipData a();

    int e();

    ContentInfo g();

    int h();
}
