package com.naver.linewebtoon.setting.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;

public class TaskPromptDialog extends BaseDialogFragment {


    public static final String ARG_STRING_COUNT = "count";
    public static final String ARG_STRING_MESSAGE = "message";
    public static final String ARG_BOOLEAN_SHOW_TITLE = "is_show_title";
    private String message;
    private boolean isShowTitle;
    private String count;

    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_accept_price, null);
        View title = inflate.findViewById(R.id.dialog_accept_price_title);
        TextView messageText = inflate.findViewById(R.id.dialog_accept_price_message);
        TextView countText = inflate.findViewById(R.id.dialog_accept_price_dongdou_count);
        if (isShowTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // A count hides the custom message and shows "+count" instead. Without a count, the
        // message is shown only if it is non-empty.
        if (!TextUtils.isEmpty(count)) {
            countText.setText("+" + count);
            countText.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(message)) {
                messageText.setText(message);
            }
            countText.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay at their defaults, giving no title and no count.
        Bundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString(ARG_STRING_MESSAGE);
            isShowTitle = arguments.getBoolean(ARG_BOOLEAN_SHOW_TITLE, false);
            count = arguments.getString(ARG_STRING_COUNT);
        }
    }
}
