/*
 * Protobuf-lite message with one repeated field, items, which starts as the shared empty list.
 * GeneratedMessageLite calls j with an operation number, and j answers according to that number.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private ProtoList items;
	private static final ItemListMessage DEFAULT_INSTANCE;

	@Override
	public final Object j(int i, GeneratedMessageLite arg)
	{
		// For i = 1 it returns 1, for 3 the schema info, for 4 a new instance, for 5 a
		// MessageBuilder and for 6 the shared default; 2 and unknown numbers give null.
		switch (i - 1)
		{
			case 0:
				return (byte)1;

			case 1:
				return null;

			case 2:
				Object[] os = {"", ProtoFieldMessage.class};

				ItemListMessage defaultInstance = DEFAULT_INSTANCE;
				return new ProtoInfo(defaultInstance,
					"", os);

			case 3:
				return new ItemListMessage();

			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;

			default:
				return null;
		}
	}

	/**
	 * Registers the single default instance when the class loads.
	 */
	static
	{
		ItemListMessage defaultInstance = new ItemListMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, defaultInstance);
	}

	{
		items = EmptyProtoList.EMPTY;
	}
}
