/*
 * Immutable value holding three long timestamps, with field-by-field equality, a matching hash and
 * a readable string form.
 */
package unnamed;

public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime startupTime = (StartupTime) obj;
            // All three timestamps must match; an object of any other type is never equal.
            if (this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime && this.uptimeMillis == startupTime.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        // Each long is folded to an int by XOR-ing its high and low halves; for example 4294967301
        // (high half 1, low half 5) folds to 4. The folds are combined with repeated XOR and
        // multiplication, so equal objects always hash alike.
        int hash = ((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003);
        long uptime = this.uptimeMillis;
        return ((int) (uptime ^ (uptime >>> 32))) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        // Produces StartupTime{epochMillis=…, elapsedRealtime=…, uptimeMillis=…}.
        return CommonHelper.appendLastField(sb, this.uptimeMillis, "}");
    }
}
