package unnamed;

/**
 * Contains a boolean value
 */
public final class BooleanHolder
{
	/**
	 * The contained value
	 */
	public final boolean value;

	/**
	 * @param value the value to contain
	 */
	public BooleanHolder(boolean value)
	{
		this.value = value;
	}
}
