// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: result of the pre-login (number prefetch).
package onekey.listener;

public interface PhoneListener {
    void onGetPhoneInfoStatus(int code, String result);
}
