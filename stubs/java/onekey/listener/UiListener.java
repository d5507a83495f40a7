// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: a policy link on the auth page was tapped.
package onekey.listener;

public interface UiListener {
    void onPolicyClick(int type, String extra, String operator);
}
