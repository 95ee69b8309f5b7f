/*
 * On each activity creation, throws on a null activity, reads fq0.c, then calls dq0.b with the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleCallbacks extends br {

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		activity.getClass();
        int initValue = fq0.c;
        dq0.b(activity);
	}
}
