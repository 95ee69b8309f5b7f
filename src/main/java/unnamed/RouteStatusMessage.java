/*
 * A protobuf-lite message holding one of three sub-messages in zbe, with zbd recording which one:
 * 1 for CourierInfoProto, 2 for Header, 3 for DeviceInfoMessage, and 0 when none is set. Each
 * getter checks zbd before casting and otherwise returns that type's default instance, so a read
 * never fails on an unset or different case. zbf caches the initialization state that
 * dynamicMethod reports to the lite runtime.
 */
package unnamed;

public final class RouteStatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RouteStatusMessage DEFAULT_INSTANCE = new RouteStatusMessage();
    private Object zbe;
    private int zbd = 0;
    private byte zbf = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(RouteStatusMessage.class, DEFAULT_INSTANCE);
    }

    public static RouteStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int requestedData, GeneratedMessageLite extensionRegistryLite) {
        int i = requestedData - 1;
        if (i == 0) {
            // zbf starts at 2 and is returned as is until the branch below first sets it.
            return Byte.valueOf(this.zbf);
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", CourierInfoProto.class, Header.class, DeviceInfoMessage.class});
        }
        if (i != 3) {
            if (i == 4) {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                // Any code other than 0 and 2 to 5 lands here: it records 1 when the second
                // argument is non-null, 0 otherwise, and returns null.
                this.zbf = extensionRegistryLite != null ? (byte) 1 : (byte) 0;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RouteStatusMessage();
    }

    public final boolean hasTypeOne() {
        return this.zbd == 1;
    }

    public final boolean hasTypeThree() {
        return this.zbd == 3;
    }

    public final CourierInfoProto getPositionInfo() {
        // Example: with zbd == 2, this returns CourierInfoProto's default instance rather than
        // casting the stored Header.
        return this.zbd == 1 ? (CourierInfoProto) this.zbe : CourierInfoProto.getDefaultInstance();
    }

    public final Header getTimeInfo() {
        return this.zbd == 2 ? (Header) this.zbe : Header.getDefaultInstance();
    }

    public final DeviceInfoMessage getRouteInfo() {
        return this.zbd == 3 ? (DeviceInfoMessage) this.zbe : DeviceInfoMessage.getDefaultInstance();
    }
}
