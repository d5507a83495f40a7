// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: actions on the auth page (type 2 = agreement checkbox, result 1 checked / 0 unchecked).
package onekey.listener;

public interface SdkListener {
    void onActionEvent(int type, int result, String data);
}
