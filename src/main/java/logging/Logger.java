package logging;

import android.app.Application;

/**
 * Static front for logging; every call returns 0 and does nothing until install has set a
 * delegate.
 */
public final class Logger
{
	protected static LogTree delegate;

	/**
	 * Routes to the delegate's debug level.
	 */
	public static int verbose(Object msg, Object... args)
	{
		return delegate != null ? delegate.debug(msg, args) : 0;
	}
	
	public static int log(Object msg, Object... args)
	{
		return verbose(msg, args);
	}

	public static int debug(Throwable tr)
	{
		return delegate != null ? delegate.debug(tr) : 0;
	}

	public static int error(Object msg, Object... args)
	{
		return delegate != null ? delegate.error(msg, args) : 0;
	}
	
	public static int error(Throwable tr)
	{
		return delegate != null ? delegate.error(tr) : 0;
	}
	
	public static int error(Throwable tr, Object msg, Object... args)
	{
		return delegate != null ? delegate.error(tr, msg, args) : 0;
	}

	public static int info(Object msg, Object... args)
	{
		return delegate != null ? delegate.info(msg, args) : 0;
	}

	public static int info(Throwable tr)
	{
		return delegate != null ? delegate.info(tr) : 0;
	}

	public static int warn(Object msg, Object... args)
	{
		return delegate != null ? delegate.warn(msg, args) : 0;
	}
	
	public static int warn(Throwable tr)
	{
		return delegate != null ? delegate.warn(tr) : 0;
	}
	
	public static int warn(Throwable tr, Object msg, Object... args)
	{
		return delegate != null ? delegate.warn2(tr, msg, args) : 0;
	}

	/**
	 * Routes to warn2, which also forwards the message to NeloLog, not to debug.
	 */
	public static int debug(Object msg, Object... args)
	{
		return delegate != null ? delegate.warn2(msg, args) : 0;
	}

	public static int warn2(Throwable tr)
	{
		return delegate != null ? delegate.warn2(tr) : 0;
	}

	/**
	 * Routes to warn, which also forwards to NeloLog; warn(Throwable, ...) above routes to warn2,
	 * which does not.
	 */
	public static int warn2(Throwable tr, Object msg, Object... args)
	{
		return delegate != null ? delegate.warn(tr, msg, args) : 0;
	}

	/**
	 * Must run before logging is wanted; calling again replaces the delegate.
	 */
	public static void install(Application application)
	{
		delegate = new LogcatTree(application);
	}
	
}
