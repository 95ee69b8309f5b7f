package unnamed;

/** The shift an alarm is set for: its start (epoch ms) and the firm's name. */
public final class AlarmTarget {
    public final long startTime;
    public final String companyName;

    public AlarmTarget(long startTime, String companyName) {
        this.startTime = startTime;
        this.companyName = companyName;
    }
}
