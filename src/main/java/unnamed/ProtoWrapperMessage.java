/*
 * Builder type that wraps a GeneratedMessageLite by passing it to GeneratedBuilderBase.
 */
package unnamed;

public final class ProtoWrapperMessage extends GeneratedBuilderBase implements MessageLiteOrBuilder {
    public ProtoWrapperMessage(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
