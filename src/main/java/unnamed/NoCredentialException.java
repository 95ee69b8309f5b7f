/*
 * An exception that carries the platform's TYPE_NO_CREDENTIAL type string with the given message.
 */
package unnamed;

public final class NoCredentialException extends CodedException {
    public NoCredentialException(CharSequence errorMessage) {
        super(errorMessage, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
