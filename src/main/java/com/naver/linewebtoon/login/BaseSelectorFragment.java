/*
 * Inflates the shared selector layout, then in onViewCreated asks the subclass for both labels and
 * one listener, and wires each button to its listener method; subclasses supply only text and
 * behaviour.
 */
package com.naver.linewebtoon.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.naver.linewebtoon.cn.R;

/**
 * A choice between phone and e-mail: two buttons with the subclass's labels, whose clicks go to
 * the subclass's listener.
 */
public abstract class BaseSelectorFragment extends Fragment {

    public interface SelectorListener {
        void onPhoneSignUpClick();

        void onEmailSignUpClick();
    }

    public abstract String getPhoneLabel();

    public abstract String getEmailLabel();

    public abstract SelectorListener createSignUpListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.login_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per view and captured by both click lambdas, so a recreated view gets a
        // fresh listener.
        SelectorListener listener = createSignUpListener();
        TextView phone = view.findViewById(R.id.selector_phone);
        TextView email = view.findViewById(R.id.selector_email);
        phone.setText(getPhoneLabel());
        email.setText(getEmailLabel());
        phone.setOnClickListener(v -> listener.onPhoneSignUpClick());
        email.setOnClickListener(v -> listener.onEmailSignUpClick());
    }
}
