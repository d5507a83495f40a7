/*
 * Sets the container layout and puts an EmailLoginFragment into it.
 */
package com.naver.linewebtoon.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;

/**
 * The id/password sign-in screen (opened by LoginManager.requestLogin, and by the one-key sign-in
 * when it fails or its "other sign-in" is chosen): it shows the e-mail sign-in form.
 */
public class IDPWLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idpw_login_activity);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.login_container, new EmailLoginFragment()).commit();
        }
    }
}
