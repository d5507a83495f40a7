/*
 * Fills the account screen once in onCreate from UserSession, so values that change while the
 * screen is open are not refreshed.
 */
package com.naver.linewebtoon.auth;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.databinding.ActivityAccountManagerBinding;

import app.session.UserSession;

/**
 * The account manager (opened from the settings' account row): the signed-in member's nickname,
 * user name and id, and sign-out.
 */
public class LoginAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountManagerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account_manager);
        UserSession session = UserSession.getInstance();
        binding.accountNickname.setText(session.getNickname());
        binding.accountUsername.setText(session.getLoginUser());
        binding.accountDongmanId.setText(session.getUserId());
        binding.loginAccountLogoutBtn.setOnClickListener(v -> {
            // The session is cleared before finish, so the screen underneath already sees the
            // signed-out state when it resumes.
            LoginManager.logout(this);
            finish();
        });
    }
}
