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
    public final Object run() {
        switch (this.type) {
            case 0:
                return new DatabaseRef(EmptyLists.EMPTY, null);
            case 1:
                int i = FirmalarimActivity.NO_FLAG;
                return lt1.f;
            case 2:
                return lt1.f;
            case 3:
                return lt1.f;
            case 4:
                int i2 = IlanlarActivity.NO_FLAG;
                return lt1.f;
            case 5:
                RemindersRepo.active = false;
                return lt1.f;
            default:
                int i3 = RegisterActivity.zero;
                return lt1.f;
        }
    }
}
