package com.naver.linewebtoon.setting.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import java.util.List;

import display.DensityUtils;

/**
 * One day cell in the horizontal sign-in row.
 */
public class TaskSignInItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView mDayText;
    private final TextView mBeanText;
    private final TextView mDoubleText;

    public TaskSignInItemViewHolder(@NonNull View itemView) {
        super(itemView);
        mDayText = itemView.findViewById(R.id.task_sign_in_day_text);
        mBeanText = itemView.findViewById(R.id.task_sign_in_text);
        mDoubleText = itemView.findViewById(R.id.task_double);
    }

    /**
     * Counts finished entries minus one, so it assumes finished days form a prefix. Example: days
     * 0 to 2 finished gives 2. No finished day gives -1, and then no cell is dimmed.
     */
    private int findLastSignInPosition(List<TaskResult.SignInTask> task) {
        int index = -1;
        for (int i = 0; i < task.size(); i++) {
            TaskResult.SignInTask signInTask = task.get(i);
            if (signInTask.isFinished()) {
                index++;
            }
        }
        return index;
    }

    /**
     * Positions beyond 6 keep whatever background the recycled view had, so the strip is meant for
     * at most seven days.
     */
    private void setBackground(int position) {
        switch (position) {
            case 0:
                mBeanText.setBackgroundResource(R.drawable.task_sign_in_1);
                break;
            case 1:
                mBeanText.setBackgroundResource(R.drawable.task_sign_in_2);
                break;
            case 2:
            case 3:
            case 4:
                mBeanText.setBackgroundResource(R.drawable.task_sign_in_3);
                break;
            case 5:
            case 6:
                mBeanText.setBackgroundResource(R.drawable.task_sign_in_4);
                break;
        }
    }

    public void onBind(List<TaskResult.SignInTask> task, int position) {
        ViewGroup.LayoutParams layoutParams = mBeanText.getLayoutParams();
        int width = DensityUtils.getScreenWidth(itemView.getContext());
        // item size scales with the screen width relative to a 360 wide design
        if (TaskManager.getInstance().isNewUser()) {
            // Example: a 360 wide screen gives 39 by 54.5 dp, and a 720 wide screen doubles both.
            // The new-user layout uses slightly smaller cells than the 42 by 59 default.
            layoutParams.width = (int) (39f * width / 360f);
            layoutParams.height = (int) (width * 54.5f / 360f);
        } else {
            layoutParams.width = (int) (42f * width / 360f);
            layoutParams.height = (int) (width * 59f / 360f);
        }
        mBeanText.setLayoutParams(layoutParams);
        TaskResult.SignInTask signInTask = task.get(position);
        mBeanText.setText("+" + signInTask.getAward());
        // isToday is set by TaskSignInViewHolder.checkSignInData before the list reaches the
        // adapter.
        if (signInTask.isToday()) {
            mDayText.setText("今天");
        } else {
            mDayText.setText((position + 1) + "天");
        }
        setBackground(position);
        // Days up to the last signed one are drawn at half opacity to mark them as done.
        if (position <= findLastSignInPosition(task)) {
            mDayText.setAlpha(0.5f);
            mBeanText.setAlpha(0.5f);
        } else {
            mDayText.setAlpha(1f);
            mBeanText.setAlpha(1f);
        }
        // The double tag stays INVISIBLE rather than GONE, so the cell keeps the same size either
        // way.
        if (signInTask.getMultiple() == 1) {
            mDoubleText.setVisibility(View.INVISIBLE);
        } else {
            mDoubleText.setVisibility(View.VISIBLE);
        }
    }
}
