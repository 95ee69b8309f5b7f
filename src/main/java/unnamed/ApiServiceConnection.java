/*
 * Abstract type that joins the API client contract with Android's ServiceConnection callbacks.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class ApiServiceConnection implements ApiClient, ServiceConnection {
}
