/*
 * Checked exception base carrying a string code; a null message stays null rather than becoming
 * text.
 */
package unnamed;

public abstract class CodedException extends Exception {
    public final String code;

    public CodedException(CharSequence message, String code) {
        super(message != null ? message.toString() : null);
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
