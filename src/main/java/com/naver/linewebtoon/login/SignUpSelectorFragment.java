package com.naver.linewebtoon.login;

import android.content.Intent;

import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;

/**
 * Sign up selector fragment.
 */
public class SignUpSelectorFragment extends BaseSelectorFragment {

    @Override
    public String getPhoneLabel() {
        return getString(R.string.register_phone);
    }

    @Override
    public String getEmailLabel() {
        return getString(R.string.register_email);
    }

    @Override
    public SelectorListener createSignUpListener() {
        // Each button logs its event under the fixed "LoginSelect" page before opening the
        // matching sign-up screen.
        return new SelectorListener() {
            @Override
            public void onPhoneSignUpClick() {
                AnalyticsTracker.trackEvent("LoginSelect", "PhoneSignup");
                startActivity(new Intent(getActivity(), PNSignUpActivity.class));
            }

            @Override
            public void onEmailSignUpClick() {
                AnalyticsTracker.trackEvent("LoginSelect", "EmailSignup");
                startActivity(new Intent(getActivity(), EmailSignUpActivity.class));
            }
        };
    }

}
