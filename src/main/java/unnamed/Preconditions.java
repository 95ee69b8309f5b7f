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
    public static boolean termsChecked;

    private Preconditions() {
    }

    /** The ids of the packages, sorted and joined with commas: the same set gives the same text. */
    public static String listSignature(List packages) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object item : packages) {
            ids.add(Integer.valueOf(((Paket) item).id));
        }
        Collections.sort(ids);
        return CollectionUtils.joinToString(ids, ",", null, 62);
    }
}
