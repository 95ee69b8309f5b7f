/*
 * Adapts EventListener2 callbacks to two ResultSinks: data changes go to nodeSink and events go to
 * value. The kind byte chooses how a data change is converted. Kind 0 passes the node itself, or
 * null when the node is not valid. Any other kind passes the node's value wrapped by
 * CollectionUtils.wrap. Every kind forwards events unchanged.
 */
package unnamed;

public final class DualCallbackDispatcher implements EventListener2 {
    public final byte kind;
    public final ResultSink nodeSink;
    public final ResultSink value;

    @Override // unnamed.EventListener2
    public final void onDataChange(JsonNode jsonNode) {
        switch (this.kind) {
            case 0:
                nodeSink.accept(!jsonNode.isValid() ? null : jsonNode);
                return;
            default:
                nodeSink.accept(CollectionUtils.wrap(jsonNode.getValue()));
                return;
        }
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Event event) {
        switch (this.kind) {
            case 0:
                value.accept(event);
                return;
            default:
                value.accept(event);
                return;
        }
    }

    public DualCallbackDispatcher(ResultSink resultSink, ResultSink resultSink2, byte b) {
        this.kind = b;
        this.nodeSink = resultSink;
        this.value = resultSink2;
    }
}
