package unnamed;

/**
 * Stand-in (stubs/): Google sign-in through the credential manager is a sign-in service that is
 * not rebuilt here. A credential option names what the app asks for.
 */
public abstract class CredentialOption {
}
