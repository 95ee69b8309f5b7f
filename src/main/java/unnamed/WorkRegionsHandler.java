/*
 * Edits the profile's work regions in two rounds through one callback. First, a JsonNode read from
 * ref is turned into a RegionSelection by regionOf, and the picker opens with this handler as its
 * result callback. The picked RegionSelection then comes back to invoke and is written to ref as
 * selection.toMap(). Success updates the row through ActionHandler kind 15; failure goes to
 * ProfileCallbacks kind 13.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.kurye.ProfilActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The profile's "Çalışmak istediğim bölgeler": with the stored choice (a tree node) it opens the
 * region picker; with the picked RegionSelection it stores it at basvurular/<tel>/calismaBolgeleri.
 */
public final class WorkRegionsHandler implements ResultCallback3 {
    public final ProfilActivity activity;
    public final DatabaseRef ref;
    public final TextView row;

    public WorkRegionsHandler(ProfilActivity activity, DatabaseRef ref, TextView row) {
        this.activity = activity;
        this.ref = ref;
        this.row = row;
    }

    /** The stored value ({"": il, ilceler, mahalleler}) as a selection, or null. */
    public static RegionSelection regionOf(Object value) {
        // Null or any non-map value means nothing usable is stored, and the picker gets null.
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        Object province = map.get("");
        Object districts = map.get("ilceler");
        Object neighborhoods = map.get("mahalleler");
        // Districts are copied into a new list; neighbourhoods keep the stored list, or the shared
        // EmptyLists.EMPTY when they are missing.
        return new RegionSelection(province != null ? province.toString() : "",
                districts instanceof List ? new ArrayList((List) districts) : new ArrayList(),
                neighborhoods instanceof List ? (List) neighborhoods : EmptyLists.EMPTY);
    }

    @Override
    public final Object invoke(Object value) {
        ProfilActivity activity = this.activity;
        if (value instanceof RegionSelection) {
            RegionSelection selection = (RegionSelection) value;
            Task2 write = this.ref.setValue(selection.toMap());
            write.addOnSuccessListener(new CallbackDispatcher2(new ActionHandler(this.row, selection, activity, (byte) 15), (byte) 20));
            write.addOnFailureListener(new ProfileCallbacks(activity, (byte) 13));
        } else if (!activity.isFinishing()) {
            Preconditions.bindSelection(activity, regionOf(((JsonNode) value).getValue()), this);
        }
        // The same value is returned on both branches.
        return FontComponentRegistrar.unitFactory;
    }
}
