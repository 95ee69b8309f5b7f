/*
 * Defines a message type with contact, details and settings sub-messages and an active flag.
 * dynamicMethod answers numbered requests from a default instance registered at class load, and it
 * records the initialized state it is told.
 */
package unnamed;

public final class QueueStatusMessage extends ProtoMessageBase implements MessageAccessor {
	private byte memoizedIsInitialized = 2;
	private static final QueueStatusMessage DEFAULT_INSTANCE;

	private int bitField0;

	private ContactPayload contactInfo_;

	private DetailsPayload details_;

	private SettingsPayload settings_;

	private boolean active_;

	static {
		DEFAULT_INSTANCE = new QueueStatusMessage();
		ProtoMessageBase.registerDefaultInstance(QueueStatusMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int i, ProtoMessageBase message) {
		switch (i - 1) {
			case 0:
				return Byte.valueOf(this.memoizedIsInitialized);
			case 2:
				return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
			case 3:
				return new QueueStatusMessage();
			case 4:
				return new DefaultInstanceHolder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				// Every code without a case lands here, including 2, since case 1 is absent. A
				// null message records 0 and any other records 1. Until then, case 0 returns the
				// starting value 2.
				this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
				return null;
		}
	}
}
