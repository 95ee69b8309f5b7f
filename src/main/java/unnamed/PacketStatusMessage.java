/*
 * Protobuf-lite message holding a bit field, a header, a repeated items list and an itemsView that
 * starts as the same empty list. Its j method dispatches on operation numbers, and its schema
 * references ProtoEnumValue and ConfigProto2.
 */
package unnamed;

public final class PacketStatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private static final PacketStatusMessage DEFAULT_INSTANCE;

	private int bitField0;
	private HeaderMessage header;
	private ProtoList items;
	private ProtoList itemsView;

	@Override
	public final Object j(int i, GeneratedMessageLite arg)
	{
		switch (i - 1)
		{
			case 0:
				return (byte)1;

			case 1:
				return null;

			case 2:
				Object[] os = {"", "", "", ProtoEnumValue.class, "", ConfigProto2.class};

				PacketStatusMessage defaultInstance = DEFAULT_INSTANCE;

				return new ProtoInfo(defaultInstance,
									 "", os);

			case 3:
				return new PacketStatusMessage();

			case 4:
				// Operation 5 wraps the default in a DefaultInstanceHolder instead of returning a
				// MessageBuilder.
				return new DefaultInstanceHolder(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;

			// The empty default leaves the switch, so every number outside 1 to 6 reaches the
			// final return null.
			default:
		}

		return null;
	}

	static
	{
		PacketStatusMessage defaultInstance = new PacketStatusMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(PacketStatusMessage.class, defaultInstance);
	}

	{
		items = EmptyProtoList.EMPTY;
		// This runs after items is set, so both fields share EMPTY; with the order swapped,
		// itemsView would be null.
		itemsView = items;
	}
}
