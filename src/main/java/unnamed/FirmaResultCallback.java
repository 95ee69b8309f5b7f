/*
 * Result callback for one company row in FirmalarimActivity. It carries the id, name and position
 * into the join dialog. Mode 0 shows the dialog as "firma" when a map arrives. On null, mode 0
 * queries again with "araci" and chains a mode-1 copy of itself. That copy picks the dialog type
 * from whether the second result was null.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.Map;

public final class FirmaResultCallback implements ResultCallback3 {

    public final byte mode;

    public final FirmalarimActivity activity;

    public final String firmaId;

    public final String firmaName;

    public final int position;

    public FirmaResultCallback(FirmalarimActivity firmalarimActivity, String str, String str2, int i, byte b) {
        this.mode = b;
        this.activity = firmalarimActivity;
        this.firmaId = str;
        this.firmaName = str2;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                FirmalarimActivity firmalarimActivity = this.activity;
                if (map != null) {
                    firmalarimActivity.showJoinDialog(this.firmaId, this.firmaName, this.position, "firma", map);
                } else {
                    // The retry reuses the same id, name and position, and byte 1 makes the new
                    // callback take the default branch.
                    FirmalarimActivity.fetchJoinInfo(this.firmaId, "araci", new FirmaResultCallback(firmalarimActivity, this.firmaId, this.firmaName, this.position, (byte) 1));
                }
                // Both branches return the shared kind-3 instance, whose toString is
                // "kotlin.Unit".
                return FontComponentRegistrar.unitFactory;
            default:
                Map map2 = (Map) obj;
                // Note the reversed choice: a null map gives "firma", while a non-null map gives
                // "araci".
                this.activity.showJoinDialog(this.firmaId, this.firmaName, this.position, map2 == null ? "firma" : "araci", map2);
                return FontComponentRegistrar.unitFactory;
        }
    }
}
