/*
 * Routes each accepted value by the kind byte fixed at construction. Kinds 0 and 1 cast the target
 * to HostActivity and the value to a Configuration or an Intent, then call noteStateNotSaved on
 * its fragments without otherwise reading the value.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ActivityEventConsumer implements ValueConsumer {
    public final byte kind;
    public final Object target;

    public ActivityEventConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                HostActivity owner = (HostActivity) this.target;
                Configuration configuration = (Configuration) value;
                owner.fragments.noteStateNotSaved();
                return;
            case 1:
                HostActivity owner2 = (HostActivity) this.target;
                Intent intent = (Intent) value;
                owner2.fragments.noteStateNotSaved();
                return;
            default:
                // Any other kind casts the target and the Boolean value, throwing
                // ClassCastException on other types, and calls c() only when PlatformSupport
                // reports support.
                androidx.activity.b component = (androidx.activity.b) this.target;
                Boolean enabled = (Boolean) value;
                if (PlatformSupport.isSupported()) {
                    component.c();
                    return;
                }
                return;
        }
    }
}
