// Stand-in for the Smartisan push client's callbacks.
package vendor.smartisan.push;

public interface PushCallback {

    void onResult(int code, String message);
}
