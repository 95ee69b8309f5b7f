/*
 * Immutable value whose equals and hashCode both depend only on mesaiOturumuId and baslangic, so
 * equal entries always hash alike. toString prints the two fields between a fixed id=0 and
 * bitis=null.
 */
package unnamed;

public final class WorkLogEntry {

    public final long baslangic;
    public final int mesaiOturumuId;

    public WorkLogEntry(int mesaiOturumuId, long baslangic) {
        this.mesaiOturumuId = mesaiOturumuId;
        this.baslangic = baslangic;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is always equal; any object that is not a WorkLogEntry, null
        // included, is unequal.
        if (this != obj) {
            if (obj instanceof WorkLogEntry) {
                WorkLogEntry entry = (WorkLogEntry) obj;
                if (mesaiOturumuId == entry.mesaiOturumuId
                    && baslangic == entry.baslangic) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // id is always 0 and the end time always null, which adds the final factor
        int sessionPart = ((Integer.hashCode(0) * 31) + Integer.hashCode(mesaiOturumuId)) * 31;
        // For mesaiOturumuId 5 and baslangic 10 the steps are (0 * 31 + 5) * 31 = 155, then (155 +
        // 10) * 31 = 5115.
        return (sessionPart + Long.hashCode(baslangic)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MolaKaydi(id=0");
        sb.append(", mesaiOturumuId=").append(mesaiOturumuId);
        sb.append(", baslangic=").append(baslangic).append(", bitis=null)");
        return sb.toString();
    }
}
