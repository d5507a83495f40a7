// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: result of the auth-page flow.
package onekey.listener;

public interface AuthListener {
    void onEvent(int code, String result);
}
