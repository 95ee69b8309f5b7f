/*
 * Returns a result from a no-argument action picked by the type byte, which is fixed at
 * construction. Code 5 clears RemindersRepo.active, and codes 1, 4 and any code above 5 only read
 * a static activity field.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.RegisterActivity;

public final class ActivityAction2 implements Task {
    public final byte type;

    public ActivityAction2(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Code 0 builds a new DatabaseRef over EmptyLists.EMPTY on every call. Every other
                // code returns the one shared FontComponentRegistrar.unitFactory object.
                return new DatabaseRef(EmptyLists.EMPTY, null);
            case 1:
                int i = FirmalarimActivity.NO_FLAG;
                return FontComponentRegistrar.unitFactory;
            case 2:
                return FontComponentRegistrar.unitFactory;
            case 3:
                return FontComponentRegistrar.unitFactory;
            case 4:
                int i2 = IlanlarActivity.NO_FLAG;
                return FontComponentRegistrar.unitFactory;
            case 5:
                RemindersRepo.active = false;
                return FontComponentRegistrar.unitFactory;
            default:
                int i3 = RegisterActivity.zero;
                return FontComponentRegistrar.unitFactory;
        }
    }
}
