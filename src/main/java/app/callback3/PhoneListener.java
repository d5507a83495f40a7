package app.callback3;

public interface PhoneListener {
    /**
     * Has just one abstract method, so lambdas can implement it.
     */
    void onEvent(int code, String phone);
}
