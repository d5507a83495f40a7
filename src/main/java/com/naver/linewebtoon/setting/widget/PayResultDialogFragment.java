/*
 * Builds the dialog body from its layout and picks the message and button texts by the type
 * argument. A tap dismisses the dialog first and then reports both onButtonClick and onConfirm
 * with the same dialog and tag. A tap outside never closes it.
 */
package com.naver.linewebtoon.setting.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;

/**
 * The result of a payment that did not go through, by the argument "pay_result_type": 1 the payment
 * failed, 2 an earlier order is still unfinished, 3 the payment is being made (the user taps once
 * paid, and the order is checked again). Its one button goes to the listener.
 */
public class PayResultDialogFragment extends BaseDialogFragment {

    public static final String ARG_TYPE = "pay_result_type";
    public static final String ARG_COIN_PRICE = "pay_result_coin_price";

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_pay_result, null);
        // No arguments, or no type key, falls back to 1. Any unknown value, such as 0 or 4, also
        // goes to the default branch: the not-paid text with a close button.
        int type = getArguments() == null ? 1 : getArguments().getInt(ARG_TYPE, 1);
        TextView message = view.findViewById(R.id.pay_result_message);
        TextView button = view.findViewById(R.id.pay_result_button);
        switch (type) {
            case 2:
                message.setText(R.string.recharge_no_finish_order);
                button.setText(R.string.recharge_check_order);
                break;
            case 3:
                message.setText(R.string.recharge_recharging);
                button.setText(R.string.recharge_check_order);
                break;
            default:
                message.setText(R.string.recharge_not_paid);
                button.setText(R.string.recharge_close);
                break;
        }
        button.setOnClickListener(v -> {
            // The dialog is read before it is dismissed, so the listener receives the instance
            // that was shown. Allowing state loss keeps a tap after the state is saved from
            // throwing.
            Dialog dialog = getDialog();
            dismissAllowingStateLoss();
            if (onButtonListener != null) {
                onButtonListener.onButtonClick(dialog, getTag());
                onButtonListener.onConfirm(dialog, getTag());
            }
        });
        return view;
    }

    @Override
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        // Overrides the base hook, so an outside tap never dismisses the dialog and the button
        // stays the way to answer it.
        dialog.setCanceledOnTouchOutside(false);
    }
}
