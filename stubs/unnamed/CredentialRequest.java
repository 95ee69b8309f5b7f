package unnamed;

import java.util.List;

/** Stand-in (stubs/): the options of one credential request. */
public final class CredentialRequest {
    public final List options;

    public CredentialRequest(List options) {
        this.options = options;
    }
}
