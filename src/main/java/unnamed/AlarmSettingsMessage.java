/*
 * Holds alarm settings as a lite protobuf-style message. Sub-messages record their presence as
 * bits in bitField, so the static setters store the value and set the matching bit in one step.
 * value_ and valueCase_ together hold one of several alternative values, and the flag getters
 * unbox value_ only when the case number matches. dispatch answers the message runtime's requests
 * for schema, instances, builders and initialization state, all built from the single registered
 * default instance.
 */
package unnamed;

public final class AlarmSettingsMessage extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * The shared default instance is created before the static block registers it, so field
     * declarations must stay above that block.
     */
    private static final AlarmSettingsMessage DEFAULT_INSTANCE = new AlarmSettingsMessage();
    private int bitField;
    private Object value_;
    private SettingsOptions options_;
    private boolean flag_;
    private SettingsExtras extras_;
    private SettingsFilter filter_;
    private SettingsMetadata metadata_;
    private int count_;
    /**
     * Zero means no alternative is held in value_.
     */
    private int valueCase_ = 0;
    private byte memoizedIsInitialized = 2;

    static {
        LiteMessage.registerDefaultInstance(AlarmSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static AlarmSettingsBuilder newBuilder() {
        return (AlarmSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes directly into the given instance and marks bit 8 as present.
     */
    public static void setFilter(AlarmSettingsMessage message, SettingsFilter filter) {
        message.filter_ = filter;
        message.bitField |= 8;
    }

    /**
     * Writes directly into the given instance and marks bit 1 as present.
     */
    public static void setOptions(AlarmSettingsMessage message, SettingsOptions options) {
        message.options_ = options;
        message.bitField |= 1;
    }

    // 1: initialization state, 3: schema, 4: new instance, 5: new builder, 6: default instance;
    // any other code stores the initialization state
    @Override
    public final Object dispatch(int method, LiteMessage argument) {
        // The method number is shifted down by one, so method 1 becomes code 0 and returns the
        // memoized state; method 2 and any number above 6 fall through to the storing branch.
        int code = method - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            // A non-null argument records the state as 1 and a null one as 0; the
                            // caller gets null back.
                            memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new AlarmSettingsBuilder(DEFAULT_INSTANCE);
                }
                return new AlarmSettingsMessage();
            }
            // A fresh schema holder is built on each request, with nine object slots passed
            // alongside the default instance.
            Object[] objects = {"", "", "", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final boolean hasFlagSix() {
        // Returns false whenever another alternative is held, even one that is itself a true flag
        // (for example case 5).
        if (this.valueCase_ == 6) {
            return (Boolean) this.value_;
        }
        return false;
    }

    public final boolean hasFlagFive() {
        if (this.valueCase_ == 5) {
            return (Boolean) this.value_;
        }
        return false;
    }

    public final boolean hasEnabledBit() {
        // Reports only the presence bit 32 and does not read any field value.
        return (this.bitField & 32) != 0;
    }

    public final int getCount() {
        return this.count_;
    }
}
