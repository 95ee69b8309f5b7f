/*
 * Static helpers for the main and packages screens: a process-wide terms flag, a package signature
 * that ignores input order, and the first step of the region picker.
 */
package unnamed;

import com.ixnolia.kurye.Paket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State the main and packages screens check before acting: whether the terms were already checked
 * in this run, and the signature of a set of packages (its sorted ids), which tells whether the
 * courier's manual order still belongs to the same packages.
 */
public final class Preconditions {
    /**
     * Static, so once set it stays set until the process ends.
     */
    public static boolean termsChecked;

    private Preconditions() {
    }

    /** The ids of the packages, sorted and joined with commas: the same set gives the same text. */
    public static String listSignature(List packages) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object item : packages) {
            ids.add(Integer.valueOf(((Paket) item).id));
        }
        // A numeric sort, so ids 12, 3 and 7 give "3,7,12" in any input order; a duplicated id
        // appears twice.
        Collections.sort(ids);
        return CollectionUtils.joinToString(ids, ",", null, 62);
    }

    /**
     * The working-region picker: a province list, then (DialogClickHandler 0) its districts and
     * neighbourhoods; the chosen RegionSelection goes to onSelected. current preselects a former
     * choice in the same province.
     */
    public static void bindSelection(android.content.Context context, RegionSelection current, ResultCallback3 onSelected) {
        List provinces = LocationData.getCities(context);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        ((AlertDialogParams) builder.params).title = "Çalışmak istediğiniz il";
        // The handler receives the province list itself, so the tapped index maps back to the same
        // province.
        builder.setItems((CharSequence[]) provinces.toArray(new String[0]), new DialogClickHandler(context, provinces, current, onSelected, (byte) 0));
        builder.setNegativeButton("Vazgeç", null);
        builder.show();
    }
}
