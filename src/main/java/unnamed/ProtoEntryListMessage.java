/*
 * Lite protocol-buffer message with two list fields, entries and sortedEntries. A default instance
 * is created and registered with GeneratedMessageLite when the class loads. j answers the
 * runtime's requests for schema info, new instances, builders and that default instance.
 */
package unnamed;

public final class ProtoEntryListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoEntryListMessage DEFAULT_INSTANCE;
    private ProtoList entries;
    private ProtoList sortedEntries;

    static {
        ProtoEntryListMessage protoEntryListMessage = new ProtoEntryListMessage();
        DEFAULT_INSTANCE = protoEntryListMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoEntryListMessage.class, protoEntryListMessage);
    }

    public ProtoEntryListMessage() {
        // Both lists start as the same shared EMPTY list, so a new message holds no entries.
        EmptyProtoList emptyProtoList = EmptyProtoList.EMPTY;
        this.entries = emptyProtoList;
        this.sortedEntries = emptyProtoList;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // The request code is shifted down by one before the switch; codes that land on 1 or
        // outside 0–5 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema objects passed here name EntryBase and EntryKey.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", EntryBase.class, "", EntryKey.class});
            case 3:
                return new ProtoEntryListMessage();
            case 4:
                return new DetailsDefaults(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
