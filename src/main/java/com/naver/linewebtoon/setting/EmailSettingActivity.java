/*
 * The field opens with the stored address and shows an e-mail keyboard. Save trims the text and
 * sends it through the shared request queue only if it matches Patterns.EMAIL_ADDRESS. Storing the
 * address and closing the screen both wait for the success callback, so nothing changes locally
 * while the request is out.
 */
package com.naver.linewebtoon.setting;

import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import app.session.AppPreferences;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.talvono.repository.api.bean.SendEmailResult;

/**
 * Sets the e-mail address that receives the e-mail notifications; a well-formed address is sent
 * to the server (app/member/mail/send, as app.setting.api.EmailApi) when the user taps save, and
 * kept once the server has taken it.
 */
public class EmailSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_edit_text_activity);
        setTitle(R.string.account_pref_email);
        EditText input = findViewById(R.id.account_edit_input);
        // The input type only picks the keyboard layout and checks nothing, so the pattern check
        // on save is still needed.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setText(AppPreferences.getInstance().getEmail());
        findViewById(R.id.account_edit_save).setOnClickListener(v -> {
            String email = input.getText().toString().trim();
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // The address is put into the URL built from the account_api_email_send key. An
                // address that fails the pattern sends no request at all, and the screen stays
                // open.
                RequestQueueManager.getInstance().add(new ApiRequest<>(UrlHelper.getUrl(R.id.account_api_email_send, email),
                        SendEmailResult.class, result -> {
                            AppPreferences.getInstance().setEmail(email);
                            finish();
                        }));
            }
        });
    }
}
