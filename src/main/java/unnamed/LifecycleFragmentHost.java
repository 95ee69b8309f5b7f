/*
 * Contract for a host that exposes its Activity and LifecycleCallback, receives activity results
 * by request code, and accepts callback registrations.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragmentHost {
    Activity getActivity();
    LifecycleCallback getLifecycleCallback();
    void onActivityResult(int requestCode, Intent data);
    void registerCallback(CallbackEntry entry);
}
