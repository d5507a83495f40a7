/*
 * Its onCreate only runs the superclass step and sets the window title to the phone sign-up
 * string, with no content view.
 */
package com.naver.linewebtoon.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;

/** Screen opened from the sign-in forms; only its title is rebuilt (the form is missing). */
public class PNSignUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sign_up_phone);
    }
}
