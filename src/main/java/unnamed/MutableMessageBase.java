/*
 * Builder base for GeneratedMessageBase messages. Both build methods return the current message
 * directly when isFallback is false, and otherwise freeze its unknownFields before deferring to
 * the superclass. ensureOwnCopy clones unknownFields after the superclass copy.
 */
package unnamed;

public abstract class MutableMessageBase extends BuilderBase implements ProtoMessageOrBuilder {
    public MutableMessageBase(ProtoMessage message) {
        super(message);
    }

    @Override
    public final GeneratedBuilderBase buildPartialBuilder() {
        boolean isMutable = ((GeneratedMessageBase) this.message).isFallback();
        ProtoMessage current = this.message;
        // On this path unknownFields is left unfrozen and the superclass build is skipped.
        if (!isMutable) {
            return (GeneratedMessageBase) current;
        }
        ((GeneratedMessageBase) current).unknownFields.makeImmutable();
        return (GeneratedMessageBase) super.buildPartial();
    }

    @Override
    public final ProtoMessage buildPartial() {
        boolean isMutable = ((GeneratedMessageBase) this.message).isFallback();
        ProtoMessage current = this.message;
        if (!isMutable) {
            return (GeneratedMessageBase) current;
        }
        ((GeneratedMessageBase) current).unknownFields.makeImmutable();
        return (GeneratedMessageBase) super.buildPartial();
    }

    @Override
    public final void ensureOwnCopy() {
        super.ensureOwnCopy();
        ProtoMessage current = this.message;
        // EMPTY is shared, so it is kept as is; any other set is replaced by a clone rather than
        // shared with the message it was copied from.
        if (((GeneratedMessageBase) current).unknownFields != ExtensionFieldSet.EMPTY) {
            GeneratedMessageBase extendable = (GeneratedMessageBase) current;
            extendable.unknownFields = extendable.unknownFields.clone();
        }
    }
}
