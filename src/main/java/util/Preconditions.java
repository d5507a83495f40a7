package util;

public class Preconditions
{
	/**
	 * Throws with the argument's name in the message so the failing parameter is identifiable.
	 */
	public static void checkNotNull(Object arg, String argumentName)
	{
		if (arg == null)
		{
			throw new NullPointerException(String.format("\"%s\" argument must be not null.", argumentName));
		}
	}
}
