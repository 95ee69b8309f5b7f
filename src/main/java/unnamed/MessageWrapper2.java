/*
 * A message builder that only hands the given message to its base builder.
 */
package unnamed;

public final class MessageWrapper2 extends GeneratedBuilderBase implements MessageLiteOrBuilder {
    public MessageWrapper2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
