package logging;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.navercorp.nelo2.android.NeloLog;

class LogcatTree implements LogTree 
{

	/**
	 * Stays VERBOSE if the package lookup below fails.
	 */
	private int logLevel = Log.VERBOSE;
	
	private String packageName = "";
	
	protected String defaultTag = "dongman";
	
	public LogcatTree(Application application)
	{
		try 
		{
			packageName = application.getPackageName();
			int flags = application.getPackageManager().getApplicationInfo(packageName, 0).flags;
			// Debuggable builds print everything, others print INFO and above.
			logLevel = ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? Log.VERBOSE : Log.INFO;
		}
		catch (Exception e) 
		{
			// do nothing
		}
	}
	
	private String withThreadName(String msg) 
	{
		// Thread names are added only in debuggable builds, where the level is VERBOSE.
		return getLogLevel() <= Log.DEBUG ? String.format("%s %s", Thread.currentThread().getName(), msg) : msg;
	}
	
	private void logToNedio(Throwable tr, String msg)
	{
		if (msg == null) msg = "";

		try
		{
			if (tr == null)
			{
				NeloLog.logMessage("", msg);
			}
			else
			{
				NeloLog.logThrowable(tr, tr.getMessage(), msg);
			}
		}
		catch (Exception e) 
		{
			// do nothing
		}
	}
	
	/**
	 * Only WARN or higher is forwarded; all callers here pass WARN.
	 */
	private void logToNedioIfSevere(Throwable tr, String msg, int priority)
	{
		if (msg == null) msg = "";

		try
		{
			if (priority >= android.util.Log.WARN)
			{
				if (tr == null)
				{
					NeloLog.logWarningThrowable(null, "", msg);
				}
				else
				{
					NeloLog.logWarningThrowable(tr, tr.getMessage(), msg);
				}
			}
		}
		catch (Exception e) 
		{
			// do nothing
		}
	}
	

	/**
	 * Forwards to NeloLog regardless of the log level, then prints.
	 */
	@Override
	public int warn(Throwable tr, Object msg, Object... args) 
	{
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		message = message + '\n' + android.util.Log.getStackTraceString(tr);
		logToNedioIfSevere(tr, message, android.util.Log.WARN);
		return printLog(android.util.Log.WARN, message);
	}
	
	@Override
	public int warn(Throwable tr) 
	{
		return getLogLevel() <= android.util.Log.WARN ?
				printLog(android.util.Log.WARN, android.util.Log.getStackTraceString(tr)) : 0;
	}
	
	@Override
	public int debug(Throwable tr) 
	{
		String message = android.util.Log.getStackTraceString(tr);
		return getLogLevel() <= android.util.Log.DEBUG ? printLog(android.util.Log.DEBUG, message) : 0;
	}
	
	@Override
	public int warn(Object msg, Object... args) 
	{
		if (getLogLevel() > android.util.Log.WARN) return 0;
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		return printLog(android.util.Log.WARN, message);
	}
	
	@Override
	public int warn2(Object msg, Object... args) 
	{
		// No level check: forwards and prints even when the level is above WARN.
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		logToNedioIfSevere(null, message, android.util.Log.WARN);
		return printLog(android.util.Log.WARN, message);
	}
	
	@Override
	public int warn2(Throwable tr) 
	{
		String message = android.util.Log.getStackTraceString(tr);
		logToNedioIfSevere(tr, message, android.util.Log.WARN);
		return printLog(android.util.Log.WARN, message);
	}
	
	@Override
	public int error(Throwable tr)
	{
		if (getLogLevel() <= android.util.Log.ERROR)
		{
			String message = android.util.Log.getStackTraceString(tr);
			logToNedio(tr, message);
			return printLog(android.util.Log.ERROR, message);
		}
		else
		{
			return 0;
		}
	}
	
	@Override
	public int warn2(Throwable tr, Object msg, Object... args) 
	{
		// Unlike the other warn2 overloads this one checks the level and never forwards to
		// NeloLog.
		if (getLogLevel() > android.util.Log.WARN) return 0;
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		message = message + '\n' + android.util.Log.getStackTraceString(tr);
		return printLog(android.util.Log.WARN, message);
	}
	
	@Override
	public int error(Throwable tr, Object msg, Object... args) 
	{
		if (getLogLevel() > android.util.Log.ERROR) return 0;
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		message = message + '\n' + android.util.Log.getStackTraceString(tr);
		// Errors always go to NeloLog once past the level check.
		logToNedio(tr, message);
		return printLog(android.util.Log.ERROR, message);
	}

	@Override
	public int error(Object msg, Object... args)
	{
		if (getLogLevel() > android.util.Log.ERROR) return 0;
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		logToNedio(null, message);
		return printLog(android.util.Log.ERROR, message);
	}
	
	protected String callerLocation() 
	{
		if (getLogLevel() <= android.util.Log.DEBUG) {
			// frame of the code that called the Logger
			StackTraceElement caller = Thread.currentThread().getStackTrace()[6];
			// The tag becomes e.g. "Main.java:42"; release builds use defaultTag.
			return caller.getFileName() + ':' + caller.getLineNumber();
		} else {
			return defaultTag;
		}
	}

	@Override
	public int debug(Object msg, Object... args) 
	{
		if (getLogLevel() > android.util.Log.DEBUG) return 0;
		String message = IoUtils.toText(msg);
		message = args.length > 0 ? String.format(message, args) : message;
		return printLog(android.util.Log.DEBUG, message);
	}

	@Override
	public int info(Object msg, Object... args) {
		if (getLogLevel() > android.util.Log.INFO) return 0;

		String message = IoUtils.toText(msg);
		if (args.length > 0) {
			message = String.format(message, args);
		}
		return printLog(android.util.Log.INFO, message);
	}

	private int printLog(int priority, String message) {
		return android.util.Log.println(priority, callerLocation(), withThreadName(message));
	}

	@Override
	public int info(Throwable tr) {
		return getLogLevel() <= android.util.Log.INFO ?
				printLog(android.util.Log.INFO, android.util.Log.getStackTraceString(tr)) : 0;
	}

	public int getLogLevel()
	{
		return logLevel;
	}
}
