package com.naver.linewebtoon.setting.task;

import android.view.ViewGroup;

import com.naver.linewebtoon.base.BaseViewHolder;

/**
 * Row that only adds blank space at the bottom of the list for new users.
 */
public class TaskBottomBlankViewHolder extends BaseViewHolder<String> {
    @Override
    public void onBind(String title) {
        super.onBind(title);

    }

    public TaskBottomBlankViewHolder(int layoutId, ViewGroup viewGroup) {
        super(layoutId, viewGroup);
    }
}
