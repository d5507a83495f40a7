package app.callback3;

public interface VerifyListener {
    /**
     * One method to implement, so a lambda or method reference works.
     */
    void onEvent(int code, String sms);
}
