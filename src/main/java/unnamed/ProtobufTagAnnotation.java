/*
 * Implements the ProtobufTag annotation interface as a plain object holding a tag and always the
 * default integer encoding, with equals, hashCode and toString in the shape of a real annotation.
 */
package unnamed;

// Reified instance of ProtobufTag(tag)
public final class ProtobufTagAnnotation implements ProtobufTag {
    public final byte tag;

    public ProtobufTagAnnotation(int tag) {
        // The tag is narrowed to a byte, so values above 127 wrap: 200 is stored and returned by
        // tag() as -56.
        this.tag = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtobufTag)) return false;
        ProtobufTag protobufTag = (ProtobufTag) o;
        if (this.tag != protobufTag.tag()) return false;
        // A matching tag is not enough; the other annotation must also use the default encoding.
        if (IntEncoding.DEFAULT.equals(protobufTag.intEncoding())) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        byte b = this.tag;
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int)b) + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
