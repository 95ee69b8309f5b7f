package unnamed;

/** Stand-in (stubs/): no credential provider could be found. */
public final class MissingProviderException extends CodedException {
    public MissingProviderException(String message, byte kind) {
        super(message, "GET_CREDENTIAL_PROVIDER_CONFIGURATION");
    }
}
