package com.naver.linewebtoon.login.shanyan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.login.IDPWLoginActivity;

import java.lang.ref.WeakReference;

import analytics.AnalyticsTracker;

import authui.UiConfig;

import login.callback.OneKeyLoginActivityCallback;
import login.callback.OneKeyLoginContextCallback;
import login.callback.OneKeyLoginFragmentCallback;
import login.callback.OneKeyLoginPhoneVerifyCallback;
import login.callback.OpenLoginAuthActivityCallback;
import login.callback.OpenLoginAuthContextCallback;
import login.callback.OpenLoginAuthFragmentCallback;
import login.callback.OpenLoginAuthPhoneVerifyCallback;
import login.callback.PrivacyPolicyClickCallback;

import onekey.login.LoginSdk;

import toast.ToastHelper;

/**
 * 闪验登录基类
 *
 * 子类通过 buildPage(Context) 来定制 UI 样式，
 * 基类负责所有登录流程的编排（回调注册、隐私协议状态、结果分发）。
 *
 * 新增闪验登录 UI 变种只需：
 * 1. 新建子类继承本类
 * 2. 实现 {@link #buildPage(Context)} 返回对应的 UiConfig
 */
public abstract class ShanYanLoginBase implements View.OnClickListener {

    /**
     * 构建当前变种的 UI 配置。
     */
    public abstract UiConfig buildPage(Context context);

    /**
     * -10086 means "no request code"; launchLogin checks against it to choose between
     * startActivityForResult and a plain startActivity.
     */
    public int requestCode = -10086;

    /**
     * Static weak references expose the most recent caller to other code without keeping it alive;
     * each setup call overwrites them, so only the latest login session is visible.
     */
    static WeakReference<Context> contextRef;

    static WeakReference<Activity> activityRef;

    static WeakReference<Fragment> fragmentRef;

    private Context context;

    private Activity activity;

    private Fragment fragment;

    /**
     * Mirrors the SDK's agreement checkbox, updated through the listener set in setup; setup
     * resets it to true to match the checkbox's preset checked state when the page opens.
     */
    private boolean privacyAgreed;

    private boolean startWithActivity = false;

    private boolean needPhoneVerification = false;

    protected String pageTag;

    ShanYanLoginBase(String pageTag) {
        this.pageTag = pageTag;
    }

    /**
     * Exactly one of context, activity or fragment is non-null for each public entry point;
     * launchLogin relies on that to pick its branch.
     */
    private void setup(Context context, Activity activity, Fragment fragment, int requestCode, boolean startWithActivity) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.startWithActivity = startWithActivity;
        this.privacyAgreed = true;
        ShanYanLoginBase.contextRef = new WeakReference<>(this.context);
        ShanYanLoginBase.activityRef = new WeakReference<>(this.activity);
        ShanYanLoginBase.fragmentRef = new WeakReference<>(this.fragment);
        registerAgreementListener();
    }

    /**
     * Results other than 0 or 1, and other agreement types, leave the current state unchanged.
     */
    private void onAgreementResult(int agreementType, int result, String data) {
        // 仅处理类型 2 的勾选状态：result == 1 为已勾选，result == 0 为未勾选
        if (agreementType == 2) {
            if (result == 0) {
                privacyAgreed = false;
            }
            if (result == 1) {
                privacyAgreed = true;
            }
        }
    }

    /**
     * buildPage gets the application context, not the caller's, so the inflated views do not hold
     * the calling screen.
     */
    private void initSdk() {
        UiConfig pageConfig = buildPage(LineWebtoonApplication.getContext());
        LoginSdk.getInstance().setUiConfig(pageConfig);
        LoginSdk.getInstance().setLegacyUiConfig(new PrivacyPolicyClickCallback());
    }

    /**
     * Context is tried first, then activity, then the fragment's host; it returns null when none
     * is a FragmentActivity, and callers skip the toast in that case.
     */
    private FragmentActivity getActivity() {
        if (context != null && context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        if (this.activity != null && this.activity instanceof FragmentActivity) {
            return (FragmentActivity) this.activity;
        }
        if (this.fragment != null && this.fragment.getActivity() instanceof FragmentActivity) {
            return this.fragment.getActivity();
        }
        return null;
    }

    /**
     * The branch order matters: a real request code wins over startWithActivity, and the bare
     * context path comes last; each successful launch prefetches again for the next login.
     */
    private void launchLogin(int type, Class<?> cls) {
        if (NetworkChecker.getInstance().isConnected(LineWebtoonApplication.getContext())) {
            // Only this branch and the fragment branch deliver a result to the caller, because
            // only they use startActivityForResult with a real request code.
            if (this.activity != null && requestCode != -10086) {
                Intent intent = new Intent(this.activity, cls);
                intent.putExtra("startType", type);
                intent.putExtra("extra_request_code", requestCode);
                this.activity.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
                return;
            }

            if (this.fragment != null && requestCode != -10086) {
                Intent intent = new Intent(this.fragment.getActivity(), cls);
                intent.putExtra("startType", type);
                intent.putExtra("extra_request_code", requestCode);
                fragment.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
                return;
            }

            if (activity != null && startWithActivity) {
                Intent intent = new Intent(this.activity, cls);
                // Only this path forwards needPhoneVerification, since it is the only entry point
                // that sets it.
                intent.putExtra("needPhoneVerification", needPhoneVerification);
                intent.putExtra("startType", type);
                intent.putExtra("extra_request_code", requestCode);
                activity.startActivity(intent);
                LoginSdk.getInstance().prefetch();
                return;
            }

            if (context != null) {
                Intent intent = new Intent(this.context, cls);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or
                // Android throws.
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("startType", type);
                intent.putExtra("extra_request_code", requestCode);
                context.startActivity(intent);
                LoginSdk.getInstance().prefetch();
                return;
            }
        }
        // Also reached when online but no caller was set, so this toast can appear with a working
        // network.
        Toast.makeText(LineWebtoonApplication.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
    }

    public void startLogin(Activity activity, boolean needPhoneVerification) {
        this.needPhoneVerification = needPhoneVerification;
        setup(null, activity, null, -10086, true);
        initSdk();
        // The false first argument is the same for every entry point; only the callback pair
        // differs, matching how the result is returned to the caller.
        LoginSdk.getInstance().requestLogin(
                false,
                new OpenLoginAuthPhoneVerifyCallback(activity, needPhoneVerification),
                new OneKeyLoginPhoneVerifyCallback(activity, needPhoneVerification, pageTag)
        );
    }

    public void startLoginFromContext(Context context) {
        setup(context, null, null, -10086, false);
        initSdk();
        LoginSdk.getInstance().requestLogin(
                false,
                new OpenLoginAuthContextCallback(context),
                new OneKeyLoginContextCallback(context, pageTag)
        );
    }

    public void loginForResult(Activity activity, int requestCode) {
        setup(null, activity, null, requestCode, false);
        initSdk();
        LoginSdk.getInstance().requestLogin(
                false,
                new OpenLoginAuthActivityCallback(activity, requestCode),
                new OneKeyLoginActivityCallback(activity, requestCode, pageTag)
        );
    }

    public void loginFromFragment(Fragment fragment, int requestCode) {
        setup(null, null, fragment, requestCode, false);
        initSdk();
        LoginSdk.getInstance().requestLogin(
                false,
                new OpenLoginAuthFragmentCallback(fragment, requestCode),
                new OneKeyLoginFragmentCallback(fragment, requestCode, pageTag)
        );
    }

    @Override
    public void onClick(View v) {
        String clickPage = "";
        switch (v.getId()) {
            case R.id.btn_login_wechat:
                try {
                    // Each third-party login is gated on the agreement checkbox; exceptions from
                    // the launch or the toast are swallowed so a click never crashes the SDK page.
                    if (privacyAgreed) {
                        launchLogin(1, OneKeyLoginGlueActivity.class);
                    } else {
                        if (getActivity() != null) {
                            ToastHelper.showMessage(getActivity(), "请先同意星阅服务协议和隐私政策", Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception ignore) {
                }
                clickPage = "weixin-login-btn";
                break;
            case R.id.btn_login_weibo:
                try {
                    if (privacyAgreed) {
                        launchLogin(2, OneKeyLoginGlueActivity.class);
                    } else {
                        if (getActivity() != null) {
                            ToastHelper.showMessage(getActivity(), "请先同意星阅服务协议和隐私政策", Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception ignore) {
                }
                clickPage = "weibo-login-btn";
                break;
            case R.id.btn_login_qq:
                try {
                    if (privacyAgreed) {
                        launchLogin(3, OneKeyLoginGlueActivity.class);
                    } else {
                        if (getActivity() != null) {
                            ToastHelper.showMessage(getActivity(), "请先同意星阅服务协议和隐私政策", Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception ignore) {
                }
                clickPage = "qq-login-btn";
                break;
            case R.id.fast_login_switch_account:
                // Switching account skips the agreement check and uses the ID/password login
                // screen instead of the glue activity.
                launchLogin(0, IDPWLoginActivity.class);
                clickPage = "change-account-btn";
                break;
            case R.id.fast_login_finish:
                LoginSdk.getInstance().finishAuthActivity();
                LoginSdk.getInstance().prefetch();
                clickPage = "close-btn";
                break;
        }
        // 一键登录页按钮点击打点。
        AnalyticsTracker.getInstance().trackEvent("一键登录页面_登录按钮", "one_key_login_login-popup_" + clickPage);
    }

    private void registerAgreementListener() {
        try {
            LoginSdk.getInstance().setListener((agreementType, result, data) ->
                    onAgreementResult(agreementType, result, data));
        } catch (Exception ignore) {
        }
    }
}
