package com.naver.linewebtoon.cn.authentication;

import android.text.Editable;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.login.BaseIDPWActivity;

/**
 * Watches the code field. It only updates the confirm look and the error state, and never the send
 * button.
 */
class CodeInputWatcher extends BaseIDPWActivity.SimpleTextWatcher {

    final AuthenticationActivity outer;

    CodeInputWatcher(AuthenticationActivity authenticationActivity) {
        // Inner-class instantiation on the activity, the same requirement as in PhoneInputWatcher.
        authenticationActivity.super();
        this.outer = authenticationActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 判断输入长度是否正确
        if (s.length() >= 6 && outer.phoneInput.getText().length() == 11) {
            outer.confirmButton.setBackgroundResource(R.drawable.main_btn_bg_enable);
        } else {
            outer.confirmButton.setBackgroundResource(R.drawable.main_btn_bg_disable);
        }
        outer.hintView.setVisibility(View.INVISIBLE);
        //输入改变时清除验证码输入框的错误状态
        if (outer.codeInput.isSelected()) {
            outer.codeInput.setSelected(false);
        }
    }

}
