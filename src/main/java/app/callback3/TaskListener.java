package app.callback3;

public interface TaskListener {
    /**
     * A single-method interface, so callers may pass a lambda.
     */
    void onEvent(int code, String message);
}
