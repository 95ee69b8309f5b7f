/*
 * Protobuf-lite message with a timestamp and a float weight. It caches its initialization state in
 * memoizedInitialized, which starts at 2, and its j method reads or writes that cache.
 */
package unnamed;

public final class TimedWeightMessage extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private int bitField0;
	private static final TimedWeightMessage DEFAULT_INSTANCE;
	private ProtoTimestamp timestamp;
	private float weight;

	@Override
	public final Object j(int i, GeneratedMessageLite arg)
	{
		// Operation 1 returns the cached byte.
		switch (i - 1)
		{
			case 0:
				return memoizedInitialized;

			default:
				// The default branch also takes operation 2: it stores 1 for a non-null arg and 0
				// for null, then returns null.
				memoizedInitialized = arg == null ? (byte)0 : (byte)1;
				return null;

			case 2:
				Object[] objects = {"", "", ""};
				TimedWeightMessage defaultInstance = DEFAULT_INSTANCE;
				return new ProtoInfo(defaultInstance,
					"", objects);

			case 3:
				return new TimedWeightMessage();

			case 4:
				return new ProtoBuilderInfo(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;
		}
	}

	private byte memoizedInitialized;

	static
	{
		TimedWeightMessage defaultInstance = new TimedWeightMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(TimedWeightMessage.class, defaultInstance);
	}

	{
		// 2 differs from the 0 and 1 written in j, so a fresh message can be told apart from one
		// whose state has been stored.
		memoizedInitialized = (byte)2;
	}
}
