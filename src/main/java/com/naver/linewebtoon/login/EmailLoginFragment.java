package com.naver.linewebtoon.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import app.session.UserSession;
import com.naver.linewebtoon.login.quick.QuickLoginTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Email login fragment
 */
public class EmailLoginFragment extends IDPWFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.email_login, container, false);
    }

    /**
     * Restores the last used email so a returning user only types the password; an empty stored
     * value leaves the field untouched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String email = UserSession.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(email)) {
            idEditText.setText(email);
        }

        final View signUpBtn = view.findViewById(R.id.btn_sign_up);
        final View loginBtn = view.findViewById(R.id.btn_log_in);
        // This button may be absent from the layout, so only it is null-checked before a listener
        // is attached.
        final View changeLoginBtn = view.findViewById(R.id.btn_change_login);
        final View forgotPwBtn = view.findViewById(R.id.btn_forgot_pw);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // One shared listener serves all buttons; the change-login id has no case here, so
                // its clicks only reach the click tracking.
                switch (v.getId()) {
                    case R.id.btn_sign_up:
                        AnalyticsTracker.trackEvent(getLoginPageName(), "EmailSignup");
                        startActivity(new Intent(getActivity(), EmailSignUpActivity.class));
                        break;
                    case R.id.btn_log_in:
                        AnalyticsTracker.trackEvent(getLoginPageName(), "EmailLogin");
                        prepareLogin();
                        // Validation runs before the logging-in guard, so invalid input still
                        // shows its error even while a request is pending.
                        if (!isValidInput())
                            break;
                        // Prevents a second login task when the button is tapped again before the
                        // first one finishes.
                        if (isLoggingIn())
                            break;
                        setLoggingIn(true);
                        showProgress(true);

                        // Credentials are read at tap time; the login type is passed first,
                        // followed by id and password.
                        new QuickLoginTask(EmailLoginFragment.this).execute(IDPWLoginType.EMAIL, idEditText.getText().toString(), passwordEditText.getText().toString());
                        break;
                    case R.id.btn_forgot_pw:
                        AnalyticsTracker.trackEvent(getLoginPageName(), "ResetEmailPassword");
                        startActivity(new Intent(getActivity(), EmailResetActivity.class));
                        break;
                }
            }
        };
        signUpBtn.setOnClickListener(listener);
        loginBtn.setOnClickListener(listener);
        if (changeLoginBtn != null) {
            changeLoginBtn.setOnClickListener(listener);
        }
        forgotPwBtn.setOnClickListener(listener);
    }

    @Override
    protected boolean validateEmail() {
        String email = idEditText.getText().toString();
        // Uses the platform email pattern; on success the text color is reset so an earlier error
        // color does not stay.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            idEditText.setTextColor(Color.parseColor("#000000"));
            return true;
        } else {
            // On failure the text turns red and the error message is shown; the error view is not
            // hidden again here on success.
            idEditText.setTextColor(Color.parseColor("#FE0005"));
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(getString(R.string.email_login_error_invalid));
        }
        return false;
    }

    @Override
    public IDPWLoginType getLoginType() {
        return IDPWLoginType.EMAIL;
    }

    final String getLoginPageName() {
        // The analytics page name depends on whether the login screen was opened from the splash
        // screen.
        return fromSplash ? "SplashLogin" : "LoginSelect";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
