// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: SDK task events.
package onekey.listener;

public interface TaskListener {
    void onEvent(int code, String message);
}
