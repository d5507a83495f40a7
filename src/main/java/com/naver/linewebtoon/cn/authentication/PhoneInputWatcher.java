package com.naver.linewebtoon.cn.authentication;

import android.text.Editable;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.login.BaseIDPWActivity;

/**
 * Watches the phone field: sending is enabled only at exactly 11 characters, and confirm only when
 * the code also has at least 6.
 */
class PhoneInputWatcher extends BaseIDPWActivity.SimpleTextWatcher {

    PhoneInputWatcher(AuthenticationActivity authenticationActivity) {
        // Inner-class instantiation on the activity: the inherited SimpleTextWatcher needs an
        // enclosing BaseIDPWActivity.
        authenticationActivity.super();
        this.outer = authenticationActivity;
    }

    final AuthenticationActivity outer;

    @Override
    public void afterTextChanged(Editable s) {
        // 判断输入长度是否正确
        if (s.length() == 11 && outer.codeInput.getText().length() >= 6) {
            outer.confirmButton.setBackgroundResource(R.drawable.main_btn_bg_enable);
        } else {
            outer.confirmButton.setBackgroundResource(R.drawable.main_btn_bg_disable);
        }
        outer.hintView.setVisibility(View.INVISIBLE);
        //输入改变时清除输入框的错误状态
        if (outer.phoneInput.isSelected()) {
            outer.phoneInput.setSelected(false);
        }
        // This can enable sending while a countdown is running; the next tick disables it again.
        outer.sendButton.setEnabled(s.length() == 11);
        outer.updateButtonColor(outer.sendButton);
    }

}
