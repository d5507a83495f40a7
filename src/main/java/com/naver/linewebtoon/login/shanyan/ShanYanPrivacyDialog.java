package com.naver.linewebtoon.login.shanyan;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;
import com.naver.linewebtoon.update.model.PrivacyDialog;

/**
 * Bottom-shown, dimmed privacy dialog for quick login; confirming reports true to the confirm
 * listener, and it cannot be cancelled by back press or an outside tap.
 */
public class ShanYanPrivacyDialog extends BaseDialogFragment implements View.OnClickListener {

    private BasePrivacyDialog.ConfirmListener confirmListener;

    private void applyLinkSpans(TextView view) {
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        styledText.append(view.getText());
        // The span ranges 7–13 and 14–18 are fixed character offsets into the layout's text, so
        // rewording or translating that string moves the links off the words they should cover.
        styledText.setSpan(new PrivacyDialog.MyClickableSpan("provision", getContext()), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new PrivacyDialog.MyClickableSpan("privacy", getContext()), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#7a27fc")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#7a27fc")), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight colour of 0 is transparent, which stops a tapped link from flashing a
        // background.
        view.setHighlightColor(0);
        // Without LinkMovementMethod the clickable spans draw but never receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(styledText);
    }

    @Override
    protected View getContentView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fast_login_privacy_dialog, null);
        view.findViewById(R.id.fast_login_dialog_finish).setOnClickListener(this);
        view.findViewById(R.id.fast_login_dialog_confirm).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.fast_login_dialog_privacy);
        applyLinkSpans(textView);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fast_login_dialog_finish) {
            dismiss();
        }
        // Confirm only dismisses when a listener is set; with a null listener the tap does nothing
        // and the dialog stays open.
        if (view.getId() == R.id.fast_login_dialog_confirm) {
            if (confirmListener != null) {
                confirmListener.confirm(true);
                dismiss();
            }
        }
    }

    @Override
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        // Both flags are cleared so the user must pick finish or confirm explicitly.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean backgroundDimEnabled() {
        return true;
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Exceptions from showing, such as a state-loss failure after the host has saved its
        // state, are swallowed, so the dialog may simply not appear.
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {
        }
    }
}
