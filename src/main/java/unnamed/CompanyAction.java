/*
 * When invoked, passes the stored snapshot and firm code to the activity's delete confirmation,
 * together with a label and an intermediary flag taken from the firm's map, then returns the
 * shared unit value.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.Map;

/** Kind 0: "Sil" on a firm card without a task asks to delete that firm. */
public final class CompanyAction implements Task {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final JsonNode snapshot;
    public final String code;
    public final Map company;

    public CompanyAction(FirmalarimActivity activity, JsonNode snapshot, String code, Map company, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.snapshot = snapshot;
        this.code = code;
        this.company = company;
    }

    @Override
    public final Object invoke() {
        // A missing "ad" falls back to the firm code, so the confirmation always has a label.
        Object name = this.company.get("ad");
        this.activity.confirmDelete(this.snapshot, this.code, name != null ? name.toString() : this.code,
                Intrinsics.areEqual(this.company.get("araci"), Boolean.TRUE));
        return FontComponentRegistrar.unitFactory;
    }
}
