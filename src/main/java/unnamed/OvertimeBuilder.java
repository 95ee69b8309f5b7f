/*
 * A builder for a message type whose entire behavior comes from GeneratedBuilderBase.
 */
package unnamed;

public final class OvertimeBuilder extends GeneratedBuilderBase implements MessageLike {
    public OvertimeBuilder(ProtoMessage message) {
        super(message);
    }
}
