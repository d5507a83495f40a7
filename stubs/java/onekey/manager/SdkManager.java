// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: its manager. There is no carrier
// network here, so no phone number is prefetched and the one-key button answers a failure; the auth
// page itself (onekey.ui.OneKeyAuthActivity) opens with the app's UiConfig so that its custom views,
// agreement checkbox and policy links run the app's code.
package onekey.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import authui.UiConfig;
import onekey.listener.PhoneListener;
import onekey.listener.ResultListener;
import onekey.listener.SdkListener;
import onekey.listener.TaskListener;
import onekey.listener.UiListener;
import onekey.listener.VerifyListener;
import onekey.ui.OneKeyAuthActivity;

import java.lang.ref.WeakReference;

public final class SdkManager {

    /** Code of a one-key login that got no carrier token. */
    public static final int CODE_NO_CARRIER = 1023;
    public static final int CODE_OK = 1000;
    public static final int CODE_CLOSED = 1011;

    private static final SdkManager INSTANCE = new SdkManager();

    private UiConfig uiConfig;
    private UiListener uiListener;
    private SdkListener sdkListener;
    private VerifyListener verifyListener;
    private WeakReference<Activity> authPage = new WeakReference<>(null);

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void prefetch() {
    }

    public void registerTaskListener(int slot, TaskListener listener) {
    }

    public void preLogin(int slot, Context context, String json, PhoneListener listener) {
        if (listener != null) {
            listener.onGetPhoneInfoStatus(CODE_NO_CARRIER, "{\"message\":\"no carrier network\"}");
        }
    }

    /** Opens the auth page and reports it shown (1000); the page's button reports to verifyListener. */
    public void requestLogin(boolean isDebug, ResultListener resultListener, VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
        Context context = applicationContext();
        context.startActivity(new Intent(context, OneKeyAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (resultListener != null) {
            resultListener.onOpenLoginAuthStatus(CODE_OK, "{}");
        }
    }

    public void setListener(SdkListener listener) {
        this.sdkListener = listener;
    }

    public void setUiConfig(UiConfig landscape, UiConfig other, UiConfig portrait) {
        this.uiConfig = portrait;
    }

    public void setLegacyUiConfig(UiListener listener) {
        this.uiListener = listener;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    /** From the auth page: it is open (finishAuthActivity closes it). */
    public void onAuthPageShown(Activity page) {
        authPage = new WeakReference<>(page);
    }

    /** Closes the auth page, as the app's own close button asks. */
    public void finishAuthActivity() {
        Activity page = authPage.get();
        if (page != null) {
            page.finish();
        }
    }

    /** From the auth page: the agreement checkbox changed. */
    public void onAgreementChanged(boolean checked) {
        if (sdkListener != null) {
            sdkListener.onActionEvent(2, checked ? 1 : 0, "");
        }
    }

    /** From the auth page: a policy link was tapped (1 privacy, 2 terms). */
    public void onPolicyClicked(int type) {
        if (uiListener != null) {
            uiListener.onPolicyClick(type, "", "");
        }
    }

    /** From the auth page: the one-key button (no carrier token here) or closing the page. */
    public void onVerifyResult(int code, String result) {
        VerifyListener listener = verifyListener;
        verifyListener = null;
        if (listener != null) {
            listener.onOneKeyLoginStatus(code, result);
        }
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
