// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: result of opening the auth page (1000 = page shown).
package onekey.listener;

public interface ResultListener {
    void onOpenLoginAuthStatus(int code, String result);
}
