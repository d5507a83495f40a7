package com.naver.linewebtoon.setting.task;

import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;

/**
 * Row that shows a section title string.
 */
public class TaskTitleViewHolder extends BaseViewHolder<String> {

    private TextView titleText;

    public TaskTitleViewHolder(int resId, ViewGroup parent) {
        super(resId, parent);
        titleText = itemView.findViewById(R.id.task_item_title_text);
    }

    @Override
    public void onBind(String title) {
        super.onBind(title);
        titleText.setText(title);
    }
}
