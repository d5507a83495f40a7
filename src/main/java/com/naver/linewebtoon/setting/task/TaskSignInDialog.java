package com.naver.linewebtoon.setting.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;

/**
 * 签到任务弹窗
 */
public class TaskSignInDialog extends BaseDialogFragment {

    private OnItemClickListener onItemClickListener;

    /**
     * Callback for the two dialog buttons, direct claim and double claim.
     */
    public interface OnItemClickListener {

        void onDirect(View view);

        void onDouble(View view);
    }

    @Override
    protected View getContentView() {
        // Inflated without a parent, so layout params in the root of the dialog layout are
        // ignored.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_sign_in, null);
        View btnDirect = contentView.findViewById(R.id.bt_direct);
        View btnDouble = contentView.findViewById(R.id.bt_double);
        btnDirect.setOnClickListener((v) -> {
            // Clicks before a listener is set are dropped rather than failing.
            if (onItemClickListener != null) {
                onItemClickListener.onDirect(v);
            }
        });
        btnDouble.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDouble(v);
            }
        });
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, process restore) it has no listener and, not
        // cancelable, could not be left: it closes, and the page's sign-in button opens it anew.
        if (savedInstanceState != null && onItemClickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * May be called after show(), because the buttons read the field only when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
