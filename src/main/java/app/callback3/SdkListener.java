package app.callback3;

public interface SdkListener {
    /**
     * Has one abstract method, so a lambda can implement it.
     */
    void onEvent(int event, int mode, String message);
}
