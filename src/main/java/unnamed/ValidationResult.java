/*
 * Immutable pair of the validity flag and its expected/found message.
 */
package unnamed;

/**
 * The outcome of comparing the expected tables with the ones in the database file.
 */
public final class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
