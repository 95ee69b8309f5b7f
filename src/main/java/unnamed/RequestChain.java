/*
 * Holds request settings and builds linked child chains that copy those settings.
 */
package unnamed;

public final class RequestChain {
	public Object parent;
	public TelemetryKey[] operations;
	public boolean ordered;
	public short flags;

	public static RequestChain create() {
		RequestChain result = new RequestChain();
		result.ordered = true;
		result.flags = (short)0;
		return result;
	}

	public final RequestChain chain() {
		// Fails unless parent is set.
		Preconditions.check("execute parameter required", (ExecuteParameter)this.parent != null);
		TelemetryKey[] operations = this.operations;
		boolean ordered = this.ordered;
		short flags = this.flags;
		RequestChain result = new RequestChain();
		result.parent = this;
		result.operations = operations;
		// The child shares the same operations array and keeps ordering only when operations
		// exist.
		result.ordered = (operations != null && ordered);
		result.flags = flags;
		return result;
	}
}
