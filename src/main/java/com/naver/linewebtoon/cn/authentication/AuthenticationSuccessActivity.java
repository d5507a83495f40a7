package com.naver.linewebtoon.cn.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.login.BaseIDPWActivity;

/**
 * Shows the verified phone number, which is taken from the phoneNumber extra.
 */
public class AuthenticationSuccessActivity extends BaseIDPWActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_success);
        ((TextView) findViewById(R.id.phoneNumber))
                .setText(getIntent().getStringExtra("phoneNumber"));
        setTitle(R.string.verification_title);
    }

    /**
     * Passing an empty string with launchBy 1 means no number is prefilled, and the next success
     * leads back to this screen.
     */
    public void changePhoneNumber(View view) {
        AuthenticationActivity.startActivity(this, "",1);
        finish();
    }

    public static void startActivity(Context context ,String text) {
        Intent intent = new Intent(context, AuthenticationSuccessActivity.class);
        intent.putExtra("phoneNumber",text);
        context.startActivity(intent);
    }

}
