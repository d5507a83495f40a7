/*
 * Calls the superclass onCreate and then sets the window title to the phone-password reset string;
 * no content view is set here.
 */
package com.naver.linewebtoon.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;

/** Screen opened from the settings' phone password row; only its title is rebuilt (the form is missing), as EmailResetActivity. */
public class PNResetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_pref_reset_pn);
    }
}
