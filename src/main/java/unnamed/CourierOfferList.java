/*
 * A protobuf-lite style message that holds a repeated list of CourierOffer entries. The static
 * block creates one default instance and registers it. dispatch answers the runtime's numbered
 * requests with schema info, a fresh instance, a builder over the default, or the default itself.
 */
package unnamed;

public final class CourierOfferList extends ProtoMessage implements MessageLike {
    private static final CourierOfferList DEFAULT_INSTANCE;
    private ProtoList zbd = EmptyProtoList.EMPTY;

    static {
        CourierOfferList courierOfferList = new CourierOfferList();
        DEFAULT_INSTANCE = courierOfferList;
        ProtoMessage.registerDefaultInstance(CourierOfferList.class, courierOfferList);
    }

    @Override
    public final Object dispatch(int i, ProtoMessage extensionRegistry) {
        // Request codes are shifted down by one, so i=1 gives the byte 1 and i=6 gives the default
        // instance. Codes without a case, such as 2, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", CourierOffer.class});
            case 3:
                return new CourierOfferList();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
