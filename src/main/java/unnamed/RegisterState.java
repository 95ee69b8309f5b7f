package unnamed;

/**
 * A boolean that several callbacks share (a Kotlin Ref.BooleanRef), e.g. "already handled" or
 * "timed out".
 */
public final class RegisterState {
    public boolean done;
    // Packages screen: the firm took back a package whose release was requested.
    public boolean accepted;
}
