// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: result of the one-key login button (1000 = token got, 1011 = page closed).
package onekey.listener;

public interface VerifyListener {
    void onOneKeyLoginStatus(int code, String result);
}
