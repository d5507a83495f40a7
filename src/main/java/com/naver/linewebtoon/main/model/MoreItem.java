/*
 * Each constant holds an icon and a label resource that MoreItemPresenter reads. moveTo chooses
 * the screen by its item argument and starts it with the clicked view's context. An item with no
 * case does nothing.
 */
package com.naver.linewebtoon.main.model;

import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.SettingActivity;
import com.naver.linewebtoon.setting.task.TaskActivity;

/**
 * The entries of the "more" tab's menu, each with its icon and label and the screen it opens.
 */
public enum MoreItem {
    TASK(R.drawable.account_more_task, R.string.account_more_task),
    SETTING(R.drawable.account_more_setting, R.string.account_more_setting);

    final int iconRes;
    final int labelRes;

    MoreItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public void moveTo(View view, MoreItem item) {
        switch (item) {
            case TASK:
                TaskActivity.startTaskActivity(view.getContext());
                break;
            case SETTING:
                SettingActivity.start(view.getContext());
                break;
        }
    }
}
