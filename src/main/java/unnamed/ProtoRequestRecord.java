/*
 * A protocol-buffer lite message with two text fields, a repeated item list, four other repeated
 * lists, a long, an int and two nested messages. The runtime reaches its schema, constructor,
 * builder and default instance through j.
 */
package unnamed;

public final class ProtoRequestRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRequestRecord DEFAULT_INSTANCE = new ProtoRequestRecord();
    /**
     * Text fields start as empty strings instead of null.
     */
    private String title = "";
    private String description = "";
    private ProtoItemList items;
    private ProtoList ids;
    private ProtoList keys;
    private ProtoList values;
    private ProtoList tags;
    private long timestamp;
    private int count;
    private PayloadMessage payload;
    private RouteMessage route;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRequestRecord.class, DEFAULT_INSTANCE);
    }

    public ProtoRequestRecord() {
        // All four ProtoList fields share one empty list and items gets its own empty list type,
        // so no repeated field of a new record is null. payload and route stay null until they are
        // set.
        ProtoList emptyList = EmptyProtoList.EMPTY_LIST;
        this.items = EmptyItemList.EMPTY_LIST;
        this.ids = emptyList;
        this.keys = emptyList;
        this.values = emptyList;
        this.tags = emptyList;
    }

    // Answers the message runtime's requests, selected by method index
    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // Method 1 returns byte 1, method 3 the field schema, method 4 a new record, method 5 a
        // ProtoFloatBuilder over the default, and method 6 the default itself. Method 2 and any
        // other index return null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = new Object[]{"", ProtoTextMessage.class, "", ProtoValueMessage.class, "", "", "", "", "", "", "", "", ProtoFloatMessage.class, ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new ProtoRequestRecord();
            }
            case 4 -> {
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> {
                return null;
            }
        }
    }
}
