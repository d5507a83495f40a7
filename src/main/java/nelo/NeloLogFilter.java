package nelo;

/**
 * Hooks that decide which log bodies and throwables are filtered, and that get told about reports.
 */
public interface NeloLogFilter {

    void init();

    boolean filter(String body);

    boolean filterThrowable(Throwable throwable);

    void onReport(String body);
}
