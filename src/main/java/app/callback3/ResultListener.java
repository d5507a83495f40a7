package app.callback3;

public interface ResultListener {
    /**
     * Single abstract method, so callers can supply a lambda here.
     */
    void onEvent(int code, String message);
}
