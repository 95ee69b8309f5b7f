package unnamed;

public final class WorkLogEntry {

    public final long startTime;
    public final int sessionId;

    public WorkLogEntry(int sessionId, long startTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkLogEntry) {
                WorkLogEntry entry = (WorkLogEntry) obj;
                if (sessionId == entry.sessionId
                    && startTime == entry.startTime) {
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
        int sessionPart = ((Integer.hashCode(0) * 31) + Integer.hashCode(sessionId)) * 31;
        return (sessionPart + Long.hashCode(startTime)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MolaKaydi(id=0");
        sb.append(", mesaiOturumuId=").append(sessionId);
        sb.append(", baslangic=").append(startTime).append(", bitis=null)");
        return sb.toString();
    }
}
