/*
 * Finds the shared form views once the view exists and reads the splash flag from the host's
 * intent. prepareLogin, isValidInput, setLoggingIn and showProgress are protected steps for a
 * subclass's sign-in; onLoginFailed undoes the busy state and shows a message, while
 * onLoginSuccess ends the host with RESULT_OK.
 */
package com.naver.linewebtoon.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.naver.linewebtoon.cn.R;

/**
 * Base of the id/password sign-in forms: the id and password fields, the error line and the
 * progress, the input checks and the one-at-a-time guard; QuickLoginTask reports back here.
 */
public abstract class IDPWFragment extends Fragment implements View.OnClickListener {

    protected EditText idEditText;
    protected EditText passwordEditText;
    protected TextView errorTextView;
    private View progressView;
    protected boolean fromSplash;
    private boolean loggingIn;

    public abstract IDPWLoginType getLoginType();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        idEditText = view.findViewById(R.id.login_id);
        passwordEditText = view.findViewById(R.id.login_password);
        errorTextView = view.findViewById(R.id.login_error);
        progressView = view.findViewById(R.id.login_progress);
        // False when the fragment has no activity or the intent lacks the extra.
        fromSplash = getActivity() != null && getActivity().getIntent().getBooleanExtra("fromSplash", false);
    }

    /** Clears the error of an earlier try. */
    protected void prepareLogin() {
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * Hook that passes by default; a subclass returning false stops isValidInput before the
     * password check.
     */
    protected boolean validateEmail() {
        return true;
    }

    protected boolean isValidInput() {
        if (!validateEmail()) {
            return false;
        }
        // Only emptiness is checked; the error stays visible until prepareLogin hides it.
        if (TextUtils.isEmpty(passwordEditText.getText())) {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.login_error_empty_password);
            return false;
        }
        return true;
    }

    protected boolean isLoggingIn() {
        return loggingIn;
    }

    protected void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    protected void showProgress(boolean show) {
        // A layout without a progress view is allowed; the call then does nothing.
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** The sign-in went through: the screen hands the result to whoever opened it. */
    public void onLoginSuccess() {
        Activity activity = getActivity();
        if (activity != null) {
            // The result intent is empty, so the caller learns only that sign-in succeeded; the
            // busy flag is not reset here because the screen finishes.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    public void onLoginFailed(String message) {
        setLoggingIn(false);
        showProgress(false);
        errorTextView.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the generic failure text.
        errorTextView.setText(TextUtils.isEmpty(message) ? getString(R.string.login_error_failed) : message);
    }
}
