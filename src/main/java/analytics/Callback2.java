package analytics;

/**
 * Single callback with no arguments, signalled when work completes.
 */
public interface Callback2
{
	void onDone();
}
