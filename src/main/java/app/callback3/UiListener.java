package app.callback3;

public interface UiListener {
    /**
     * Single abstract method, so it can be given as a lambda.
     */
    void onEvent(int code, String name, String message);
}
