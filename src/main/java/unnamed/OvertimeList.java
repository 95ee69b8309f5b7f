/*
 * A protobuf-lite style message with two int fields, an Object field and a string field. The
 * static block creates the default instance and registers it. dispatch maps runtime request codes
 * to schema info that lists OvertimeItem, a fresh instance, a ProtoWrapperMessage over the
 * default, or the default itself.
 */
package unnamed;

public final class OvertimeList extends ProtoMessage implements MessageLike {
    private static final OvertimeList DEFAULT_INSTANCE;
    private int zbd;
    private Object zbf;
    private int zbe = 0;
    private String zbg = "";

    static {
        OvertimeList overtimeList = new OvertimeList();
        DEFAULT_INSTANCE = overtimeList;
        ProtoMessage.registerDefaultInstance(OvertimeList.class, overtimeList);
    }

    @Override
    public final Object dispatch(int i, ProtoMessage extensionRegistry) {
        // Codes are shifted down by one: i=1 gives the byte 1, i=6 gives the default, and unlisted
        // codes such as 2 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", OvertimeItem.class});
            case 3:
                return new OvertimeList();
            case 4:
                return new ProtoWrapperMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
