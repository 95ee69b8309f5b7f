/*
 * Value holding one province with its district and neighborhood lists. It converts to a
 * three-entry map, compares by value, and builds a display string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RegionSelection {
    public final String province;
    public final ArrayList districts;
    public final List neighborhoods;

    public RegionSelection(String str, ArrayList arrayList, List list) {
        this.province = str;
        this.districts = arrayList;
        this.neighborhoods = list;
    }

    public final Map toMap() {
        Pair2[] pair2Arr = new Pair2[3];
        pair2Arr[0] = new Pair2("", this.province);
        pair2Arr[1] = new Pair2("ilceler", this.districts);
        pair2Arr[2] = new Pair2("mahalleler", this.neighborhoods);
        return ListUtils2.mapOf(pair2Arr);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when it is the same object, or another RegionSelection whose province and both
        // lists are equal. Fields are dereferenced directly, so none may be null.
        if (this != obj && (!(obj instanceof RegionSelection) || !this.province.equals(((RegionSelection) obj).province) || !this.districts.equals(((RegionSelection) obj).districts) || !this.neighborhoods.equals(((RegionSelection) obj).neighborhoods))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same as (province * 31 + districts) * 31 + neighborhoods. Hashes 1, 2 and 3 give (31 +
        // 2) * 31 + 3 = 1026.
        return this.neighborhoods.hashCode() + ((this.districts.hashCode() + (this.province.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Bolgeler(il=" + this.province + ", ilceler=" + this.districts + ", mahalleler=" + this.neighborhoods + ")";
    }

    public final String describe() {
        ArrayList arrayList = this.districts;
        // With no districts the text is "Seçilmedi", even if neighborhoods are present.
        if (arrayList.isEmpty()) {
            return "Seçilmedi";
        }
        String joined = CollectionUtils.joinToString(arrayList, ", ", null, 62);
        List list = this.neighborhoods;
        // Neighborhoods are appended only when non-empty, joined with ", " and passed through an
        // ActionHandler of kind 9. "".concat adds nothing in front of them.
        return joined + (list.isEmpty() ? "" : "".concat(CollectionUtils.joinToString(list, ", ", new ActionHandler((byte) 9), 30)));
    }
}
