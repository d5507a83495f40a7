package logging;

/**
 * Log sink behind Logger; return values follow android.util.Log.println, 0 meaning nothing
 * printed.
 */
public interface LogTree 
{
	public int warn(Throwable tr, Object message, Object... args);
	
	public int warn(Throwable tr);
	
	public int debug(Throwable tr);
	
	public int warn(Object message, Object... args);
	
	public int warn2(Object message, Object... args);

	public int warn2(Throwable tr);
	
	public int error(Throwable tr);
	
	public int error(Throwable tr, Object message, Object... args);
	
	public int error(Object message, Object... args);
	
	public int warn2(Throwable tr, Object message, Object... args);

	int info(Throwable tr);

	int debug(Object message, Object... args);

	int info(Object message, Object... args);
}
