package app.core;

/**
 * Decides whether a crash on the given thread is handled.
 */
public interface CrashFilter {
    public boolean isEnabled();

    public boolean shouldHandle(Throwable ex, Thread v);
}
