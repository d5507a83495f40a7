package com.naver.linewebtoon.cn.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.authentication.model.VerificationKeyModel;
import com.naver.linewebtoon.cn.authentication.request.VerificationRequester;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.login.BaseIDPWActivity;
import com.naver.linewebtoon.login.verification.CaptchaDialog;
import com.naver.linewebtoon.login.verification.VerificationManager;
import com.naver.linewebtoon.login.verification.model.GetVerificationCodeResult;
import com.naver.linewebtoon.login.verification.model.VCUser;

import app.session.UserSession;
import app.security.ClickThrottle;
import logging.Logger;
import toast.ToastHelper;

/**
 * Phone verification screen. Channel 4 in VerificationManager holds the phone number, key and
 * countdown state, so they survive when the screen is left and reopened.
 */
public class AuthenticationActivity
        extends BaseIDPWActivity
        implements View.OnClickListener
        , VerificationRequester.VerificationCallback
        , VerificationRequester.ErrorCallback {
    EditText phoneInput;
    EditText codeInput;
    TextView sendButton;
    Button confirmButton;

    private Button changePhoneButton;
    TextView hintView;

    private CountDownTimer countDownTimer;

    protected String verificationKey;

    /**
     * This field is never read or written in this class.
     */
    private int requestState = 0;

    private VerificationRequester verificationRequester;

    /**
     * Starts as PhoneSendCode and becomes PhoneResendCode after the first send click; it is only
     * assigned here, never read.
     */
    private String sendCodeType = "PhoneSendCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        initViews();
    }


    /**
     * The timer and any pending request are cancelled so their callbacks cannot touch views after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        if (verificationRequester != null) {
            verificationRequester.cancel();
        }
    }

    private void initViews() {
        setTitle(R.string.verification_title);
        phoneInput = (EditText) findViewById(R.id.phoneNumber);
        codeInput = (EditText) findViewById(R.id.verification);
        sendButton = (TextView) findViewById(R.id.send_verification);

        changePhoneButton = (Button) findViewById(R.id.change_phone_number);
        hintView = (TextView) findViewById(R.id.verificationHint);
        confirmButton = (Button) findViewById(R.id.confirm);

        // 设置 listener
        sendButton.setOnClickListener(this);
        changePhoneButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        codeInput.addTextChangedListener(new CodeInputWatcher(this));
        // A phone number from the intent enables sending right away, because no text-change event
        // would do it.
        if (getIntent().getStringExtra("phoneNumber") != null) {
            phoneInput.setText(getIntent().getStringExtra("phoneNumber"));
            phoneInput.setSelection(getIntent().getStringExtra("phoneNumber").length());
            sendButton.setEnabled(true);
            updateButtonColor(sendButton);
        }
        initHints();

        //如果已经获取过验证码，恢复之前的倒计时
        if (VerificationManager.getInstance().isCountingDown(4) == true) {
            // Carries on the remaining time of an earlier countdown on channel 4 instead of
            // allowing an immediate resend. For example, 23 seconds left gives 23000 ms.
            startCountDown(VerificationManager.getInstance().getRemainingSeconds(4) * 1000);
        }
        //恢复之前获取验证码的手机号
        if (VerificationManager.getInstance().hasUser(4)) {
            // This runs after the intent prefill, so a stored number replaces the one that was
            // passed in.
            VCUser vcUser = VerificationManager.getInstance().getUser(4);
            phoneInput.setText(vcUser.getUserName());
        }

    }


    private boolean isPhoneValid() {
        String phoneText = phoneInput.getText().toString();
        // Only the length is checked: any 11-character entry counts as valid. The selected state
        // marks the field as being in error.
        if (TextUtils.isEmpty(phoneText) || phoneText.length() != 11) {
            phoneInput.setSelected(true);
            return false;
        } else {
            phoneInput.setSelected(false);
        }
        return true;
    }


    private boolean isCodeValid() {
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            codeInput.setSelected(true);
            return false;
        } else {
            codeInput.setSelected(false);
            return true;
        }
    }


    private void confirmAuthentication() {
        if (!NetworkChecker.getInstance().isNetworkAvailable(getApplicationContext())) {
            hintView.setText(R.string.authentication_no_net_msg);
            hintView.setVisibility(View.VISIBLE);
            return;
        }
        // The && stops early, so when the phone is invalid, the code field keeps its old error
        // state.
        boolean canSubmit = isPhoneValid() && isCodeValid();
        if (canSubmit) {
            submitVerification();
        }
    }

    private void submitVerification() {
        if (verificationRequester == null) {
            verificationRequester = new VerificationRequester(requestTag);
        }
        // If this instance never received a key, for example after being recreated, it falls back
        // to the key saved for channel 4.
        if (TextUtils.isEmpty(verificationKey)) {
            VCUser vcUser = VerificationManager.getInstance().getUser(4);
            if (vcUser != null) {
                verificationKey = vcUser.getVcKey();
            }
        }
        verificationRequester
                .verifyCode(phoneInput.getText().toString().trim(),//
                        verificationKey,//
                        codeInput.getText().toString().trim(),//
                        this);


    }


    @Override
    public void onError(String resultMsg) {
        hintView.setText(resultMsg);
        hintView.setVisibility(View.VISIBLE);
        codeInput.setSelected(true);
    }

    @Override
    public void onVerified(VerificationKeyModel.ResultWrapperCN resultWrapper) {
        // Clears the stored number, key and countdown, so the next visit starts fresh.
        VerificationManager.getInstance().clear(4);
        UserSession.getInstance().setVerification(1, phoneInput.getText().toString());
        // A launchBy of 0, which is also the default when the extra is missing, shows a toast and
        // closes; any other value opens the success screen.
        if (getIntent()
                .getIntExtra("launchBy", 0) == 0) {
            ToastHelper.show(getApplicationContext(), getString(R.string.verification_dialog_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            AuthenticationSuccessActivity.startActivity(this, phoneInput.getText().toString());
            finish();
        }

    }

    /**
     * resultStr is null for a normal send and carries the captcha result on a retry after
     * need_captcha.
     */
    private void requestSendCode(String resultStr) {
        sendButton.setEnabled(false);
        updateButtonColor(sendButton);
        if (verificationRequester == null) {
            verificationRequester = new VerificationRequester(requestTag);
        }
        verificationRequester.requestCode(phoneInput.getText().toString(), resultStr, this);

    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.confirm) {
            confirmAuthentication();
        } else if (resId == R.id.send_verification) {
            // 1.短时间事件过滤
            if (ClickThrottle.checkThrottle("send_authentication_vc", 700L)) {
                return;
            }
            //2.判断输入的手机号是否合法
            if (isPhoneValid()) {
                //3.按钮不可用时，不能重复点击
                if (!sendButton.isEnabled()) {
                    return;
                }
                // 设置为不可用
                sendButton.setEnabled(false);
                updateButtonColor(sendButton);
                hintView.setVisibility(View.INVISIBLE);
                codeInput.setText("");
                requestSendCode(null);
                sendCodeType = "PhoneResendCode";
            } else {
                hintView.setText("请再次确认手机号码是否准确");
                hintView.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onCodeSent(GetVerificationCodeResult entity) {
        //保存取回来的验证码KEY
        VerificationManager.getInstance().saveVerificationKey(4, phoneInput.getText().toString(), entity.getVerificationKey());
        // 开启倒计时
        resetCountDown();
        sendButton.setText(R.string.verification_resend_btn);
        verificationKey = entity.getVerificationKey();

    }


    /**
     * count is in milliseconds. Each tick shows whole seconds, rounded down, and keeps the button
     * disabled and grey.
     */
    private void startCountDown(long count) {
        countDownTimer = new CountDownTimer(count, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 60999 ms shows as 60s.
                long num = millisUntilFinished / 1000;
                sendButton.setText(num + "s");
                sendButton.setEnabled(false);
                sendButton.setTextColor(0xff8c8c8c);
            }

            @Override
            public void onFinish() {
                SpannableString spannable = new SpannableString(getResources()
                        .getString(R.string.verification_code_hint));
                spannable.setSpan(new AbsoluteSizeSpan(14, true), 0,
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小 true表示前面的字体大小单位为dip
                codeInput.setHint(new SpannedString(spannable));
                sendButton.setText("重新获取验证码");
                sendButton.setEnabled(true);
                updateButtonColor(sendButton);
            }
        }.start();
    }


    private void resetCountDown() {
        cancelCountDown();
        // 61000 ms, so the first tick shows 60s, not 59s.
        startCountDown(61000L);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Whatever the error, the finally block turns sending back on, and the number is kept for
     * channel 4 so it can be restored later.
     */
    @Override
    public void onCodeSendFailed(String errorCode, String errorMsg) {
        try {
            VerificationManager.getInstance().savePhoneNumber(4, phoneInput.getText().toString());
            // A captcha error does not show a message; it opens a dialog, and its result triggers
            // a new send.
            if ("need_captcha".equals(errorCode)) {
                showCaptchaDialog();
            } else if ("630304".equals(errorCode)) {
                hintView.setText(R.string.authentication_phone_verification);
                hintView.setVisibility(View.VISIBLE);
            } else if ("620004".equals(errorCode)) {
                showError(hintView, getString(R.string.login_quick_code_phone));
                sendButton.setText(R.string.verification_send_btn);
            } else {
                if (TextUtils.isEmpty(errorMsg)) {
                    showError(hintView, "发送失败");
                } else {
                    showError(hintView, errorMsg);

                }
            }
        } catch (Exception e) {
            // Any exception while handling the error falls back to a generic failure message.
            showError(hintView, "发送失败");
        } finally {
            sendButton.setEnabled(true);
            updateButtonColor(sendButton);
        }
    }


    private void showCaptchaDialog() {
        Logger.log("jordan: requestIsNeedCaptcha()...............");
        final CaptchaDialog captchaDialog = new CaptchaDialog(this);
        captchaDialog.setResultListener(new CaptchaDialog.CaptchaResultListener() {
            @Override
            public void onResult(String result) {
                Logger.log("jordan: onResultsClick().......result = " + result);
                // An empty captcha result leaves the dialog open and sends nothing.
                if (!TextUtils.isEmpty(result)) {
                    captchaDialog.close();
                    requestSendCode(result);
                }
            }
        });
        captchaDialog.show();
        hintView.setVisibility(View.INVISIBLE);
    }

    private void initHints() {
        SpannableString spannable = new SpannableString(getResources()
                .getString(R.string.verification_phone_hint));
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 0,
                spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小
        // true表示前面的字体大小单位为dip
        phoneInput.setHint(new SpannedString(spannable));

        spannable = new SpannableString(getResources()
                .getString(R.string.verification_code_hint));
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 0,
                spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小
        codeInput.setHint(new SpannedString(spannable));

    }

    /**
     * Besides showing the message, this also relabels the send button as a resend button.
     */
    private void showError(TextView textView, String errorMsg) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(errorMsg);
        sendButton.setText(R.string.verification_resend_btn);
    }

    /**
     * @param launchBy 为0时验证成功后提示并关闭页面，否则跳转到验证成功页面
     */
    public static void startActivity(Context context
            , String text
            , int launchBy) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("launchBy", launchBy);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("phoneNumber", text);
        }
        context.startActivity(intent);
    }

    /**
     * No launchBy extra is set, so it reads as 0: a toast is shown and the screen closes on
     * success.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthenticationActivity.class));
    }

    /**
     * The text colour follows the enabled state, so it must be called after every setEnabled
     * change to stay in sync.
     */
    final void updateButtonColor(TextView button) {
        if (button != null) {
            button.setTextColor(Color.parseColor(button.isEnabled() ? "#000000" : "#8c8c8c"));
        }
    }

}
