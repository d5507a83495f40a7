package app.callback3;

public interface AuthListener {
    /**
     * Single abstract method, so a lambda or method reference fits.
     */
    void onEvent(int result, int info, String data);
}
