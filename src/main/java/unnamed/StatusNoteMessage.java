/*
 * Protobuf-lite message holding a bit field and a note stored as Object. Its j method dispatches
 * on operation numbers, and its schema references ProtoFieldType and ProtoFieldNested.
 */
package unnamed;

public final class StatusNoteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private int bitField0;
	private static final StatusNoteMessage DEFAULT_INSTANCE;
	private Object note;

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
				Object[] os = {"", "", ProtoFieldType.class, ProtoFieldNested.class};

				StatusNoteMessage defaultInstance = DEFAULT_INSTANCE;
				return new ProtoInfo(defaultInstance,
					"", os);

			case 3:
				return new StatusNoteMessage();

			case 4:
				// Operation 5 gives a DefaultInstanceHolder around the shared default.
				return new DefaultInstanceHolder(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;

			default:
				return null;
		}
	}

	static
	{
		StatusNoteMessage defaultInstance = new StatusNoteMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(StatusNoteMessage.class, defaultInstance);
	}

	{
		// Starting at 0 means a new instance has no bits set, which is also the int default.
		bitField0 = 0;
	}
}
