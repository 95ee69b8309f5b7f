/*
 * Immutable value object carrying an installation call's uri, uri path, refresh token, auth token
 * and an int response code. equals and hashCode both cover all five fields and treat nulls and a
 * response code of 0 the same way, so equal objects hash alike. toString renders the response code
 * as a label instead of the raw number.
 */
package unnamed;

public final class InstallationResponse {
    public final AuthToken authToken;
    public final String refreshToken;
    public final String uri;
    public final String uriPath;
    public final int responseCode;

    public InstallationResponse(String uri, String uriPath,
                                String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.uriPath = uriPath;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    /**
     * Compares uri, uriPath, refreshToken, authToken and responseCode in that order and returns
     * false at the first mismatch; reference fields match when both are null or when equals holds.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) o;
            String myUri = this.uri;
            String otherUri = other.uri;

            if ((myUri == null ? otherUri == null : myUri.equals(otherUri))) {
                String myUriPath = this.uriPath;
                String otherUriPath = other.uriPath;
                if ((myUriPath == null ? otherUriPath == null : myUriPath.equals(otherUriPath))) {
                    String myRefreshToken = this.refreshToken;
                    String otherRefreshToken = other.refreshToken;
                    if ((myRefreshToken == null ? otherRefreshToken == null : myRefreshToken.equals(otherRefreshToken))) {
                        AuthToken myAuthToken = this.authToken;
                        AuthToken otherAuthToken = other.authToken;
                        if ((myAuthToken == null ? otherAuthToken == null : myAuthToken.equals(otherAuthToken))) {
                            int myResponseCode = this.responseCode;
                            int otherResponseCode = other.responseCode;
                            // A response code of 0 matches only 0; any other code is compared
                            // through CommonHelper.intEquals.
                            if ((myResponseCode == 0 ? otherResponseCode == 0 : CommonHelper.intEquals(myResponseCode, otherResponseCode))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Folds each field into result by XOR and then multiplication by 1000003, with int overflow
     * wrapping. Null fields and a response code of 0 contribute 0, which keeps this consistent
     * with equals. The response code is XORed in last with no final multiplication. For example, a
     * null uri makes the first step (0 ^ 1000003) * 1000003.
     */
    @Override
    public final int hashCode() {
        String myUri = this.uri;
        int result = ((myUri == null ? 0 : myUri.hashCode()) ^ 1000003) * 1000003;
        String myUriPath = this.uriPath;
        int temp = (myUriPath == null ? 0 : myUriPath.hashCode());
        result = (result ^ temp) * 1000003;
        String myRefreshToken = this.refreshToken;
        temp = (myRefreshToken == null ? 0 : myRefreshToken.hashCode());
        result = (result ^ temp) * 1000003;
        AuthToken myAuthToken = this.authToken;
        temp = (myAuthToken == null ? 0 : myAuthToken.hashCode());
        result = (result ^ temp) * 1000003;
        int myResponseCode = this.responseCode;
        temp = (myResponseCode == 0 ? 0 : CommonHelper.hashInt(myResponseCode));
        result = (result ^ temp);
        return result;
    }

    /**
     * Only code 2 gets a name. Code 1 prints an empty label, and any other code, 0 included,
     * prints null.
     */
    @Override
    public final String toString() {
        String responseCodeStr;
        switch (responseCode) {
            case 1:
                responseCodeStr = "";
                break;
            case 2:
                responseCodeStr = "BAD_CONFIG";
                break;
            default:
                responseCodeStr = "null";
                break;
        }
        return "InstallationResponse{uri=" + uri + "" + uriPath + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + responseCodeStr + "}";
    }
}
