/*
 * The field opens with the nickname stored in AppPreferences. Save trims the text first, so
 * surrounding spaces are dropped and input of spaces only counts as empty. Empty input leaves the
 * screen open and the stored nickname unchanged.
 */
package com.naver.linewebtoon.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.session.AppPreferences;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

/**
 * Edits the nickname the settings show; a non-empty nickname is kept when the user taps save.
 */
public class EditNicknameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_edit_text_activity);
        setTitle(R.string.account_pref_nickname);
        EditText input = findViewById(R.id.account_edit_input);
        input.setText(AppPreferences.getInstance().getNickname());
        findViewById(R.id.account_edit_save).setOnClickListener(v -> {
            // E.g. "  ab " is stored as "ab", and "   " becomes "" and is rejected below.
            String nickname = input.getText().toString().trim();
            if (!TextUtils.isEmpty(nickname)) {
                AppPreferences.getInstance().setNickname(nickname);
                finish();
            }
        });
    }
}
