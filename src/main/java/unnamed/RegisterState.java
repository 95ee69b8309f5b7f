/*
 * A single mutable flag that lambdas and callbacks can capture and change, since a captured local
 * variable cannot be reassigned.
 */
package unnamed;

/**
 * A boolean that several callbacks share (a Kotlin Ref.BooleanRef), e.g. "already handled" or
 * "timed out"; on the packages screen, that the firm took back a package whose release was
 * requested.
 */
public final class RegisterState {
    public boolean done;
}
