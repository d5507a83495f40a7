package logging;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class IoUtils
{
	/**
	 * Returns the number of chars copied; IOException is rethrown unchecked. Neither stream is
	 * closed.
	 */
	public static long copy(Reader reader, Writer writer) throws RuntimeException
	{
		try
		{
			char[] buffer = new char[4096];
			long count = 0;
			int n;
			while (-1 != (n = reader.read(buffer)))
			{
				writer.write(buffer, 0, n);
				count += n;
			}
			return count;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * An empty or null collection gives "". The first element is always included, even if blank;
	 * later blank elements are skipped along with their separator.
	 */
	public static <T> String join(String separator, Collection<T> values)
	{
		if (values == null || values.isEmpty())
		{
			return "";
		}
		Iterator<T> iterator = values.iterator();
		StringBuilder stringBuilder = new StringBuilder(toText(iterator.next()));
		while (iterator.hasNext())
		{
			T value = iterator.next();
			if (hasText(value))
			{
				stringBuilder.append(separator).append(toText(value));
			}
		}
		return stringBuilder.toString();
	}

	public static String readStream(InputStream inputStream)
	{
		StringWriter writer = new StringWriter();
		// Decoded as UTF-8 regardless of the platform default; the stream is read to its end.
		copyToInt(new InputStreamReader(inputStream, Charset.forName("utf-8")), writer);
		return writer.toString();
	}

	public static String readText(Reader reader)
	{
		StringWriter writer = new StringWriter();
		copyToInt(reader, writer);
		return writer.toString();
	}

	/**
	 * Streams and readers are consumed by this call, so the same one cannot be logged twice.
	 */
	public static String toStringOrDefault(Object message, String defaultValue)
	{
		if (message == null)
		{
			return defaultValue;
		}
		else if (message instanceof InputStream)
		{
			message = readStream((InputStream) message);
		}
		else if (message instanceof Reader)
		{
			message = readText((Reader) message);
		}
		else if (message instanceof Object[])
		{
			// Arrays and collections are joined with ", "; nested ones are converted the same way.
			message = joinArray(", ", (Object[]) message);
		}
		else if (message instanceof Collection)
		{
			message = join(", ", (Collection) message);
		}
		else
		{
			message = message.toString();
		}
		return (String) message;
	}

	public static int copyToInt(Reader reader, Writer writer)
	{
		long count = copy(reader, writer);
		// -1 signals a count too large for int, over 2147483647 chars.
		return count > Integer.MAX_VALUE ? -1 : (int) count;
	}

	public static <T> String joinArray(String separator, T... values)
	{
		return join(separator, Arrays.asList(values));
	}

	/**
	 * True only for values whose text is not all whitespace.
	 */
	public static boolean hasText(Object obj)
	{
		return toText(obj).trim().length() != 0;
	}

	public static String toText(Object obj)
	{
		return toStringOrDefault(obj, "");
	}

}
