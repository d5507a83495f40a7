/*
 * Adds nothing to BaseActivity except a TextWatcher adapter whose three callbacks are empty.
 */
package com.naver.linewebtoon.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.naver.linewebtoon.base.BaseActivity;

/**
 * Base of the id/phone input screens (phone verification and its success page): a base screen
 * with a text watcher whose callbacks do nothing, for the input watchers to override.
 */
public class BaseIDPWActivity extends BaseActivity {

    /**
     * An inner, non-static class: each watcher needs an enclosing activity instance and keeps a
     * reference to it.
     */
    public class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
