/*
 * Forwards a token event to a result sink when its status is 4 and the filter accepts it, and
 * passes errors straight through.
 */
package unnamed;

public final class TokenEventHandler implements TokenStateListener {
	public final TokenFilter filter;
	public final ResultCallback6 sink;

	public TokenEventHandler(TokenFilter filter, ResultCallback6 sink) {
		this.filter = filter;
		this.sink = sink;
	}

	@Override
	public final boolean onToken(TokenState token) {
		if (token.status != 4)
			return false;
		if (!this.filter.rejects(token)) {
			String origType = token.authToken;
			// A missing token is reported, and the event is left unhandled.
			if (origType != null) {
				this.sink.setResult(new TokenResult(origType, token.expiresIn, token.issuedAt));
				return true;
			}
			ArgumentChecks.reportNull("Null token");
		}
		return false;
	}

	@Override
	public final boolean onError(Exception e) {
		// Errors are always consumed.
		this.sink.setError(e);
		return true;
	}
}
