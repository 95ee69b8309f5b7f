/*
 * An enum of message kinds for the wire format. getNumber returns the number each constant was
 * declared with, stored as a byte.
 */
package unnamed;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final byte value;

    MessageType(int i) {
        this.value = (byte) i;
    }

    @Override // unnamed.ProtoEnum
    public final int getNumber() {
        return this.value;
    }
}
