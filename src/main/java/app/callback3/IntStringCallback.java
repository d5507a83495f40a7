package app.callback3;

public interface IntStringCallback {
    /**
     * One abstract method only, so it can be written as a lambda.
     */
    void onEvent(int key, String info);
}
