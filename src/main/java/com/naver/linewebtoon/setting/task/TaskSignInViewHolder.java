package com.naver.linewebtoon.setting.task;

import app.home.exposure.Analytics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;

import app.security.ClickThrottle;

import java.util.List;

import analytics.AnalyticsTracker;

/**
 * 签到任务ViewHolder
 */
public class TaskSignInViewHolder extends BaseViewHolder<List<TaskResult.SignInTask>> {

    private TextView mSignBtn;
    private TaskSignInAdapter mAdapter;
    /**
     * Index of the entry labelled "今天". It stays at 0, or at its last value, if no label matches.
     */
    private int signInIndex;

    public TaskSignInViewHolder(int resId, ViewGroup parent) {
        super(resId, parent);
        mSignBtn = itemView.findViewById(R.id.task_sign_in_btn);
        RecyclerView recyclerView = itemView.findViewById(R.id.task_sign_in_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new TaskSignInAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Must run before the adapter binds, since cells read isToday. Only the last entry labelled
     * "今天" is kept as signInIndex.
     */
    private void checkSignInData(List<TaskResult.SignInTask> signInTask) {
        for (int i = 0; i < signInTask.size(); i++) {
            TaskResult.SignInTask signTask = signInTask.get(i);
            if (signTask.getLabel().equals("今天")) {
                signInIndex = i;
                signTask.setToday(true);
            } else {
                signTask.setToday(false);
            }
        }
    }

    private int getAward(List<TaskResult.SignInTask> signInTask) {
        for (int i = 0; i < signInTask.size(); i++) {
            TaskResult.SignInTask task = signInTask.get(i);
            if (task.isToday()) {
                return task.getAward();
            }
        }
        // Falls back to the first day's award, and throws on an empty list.
        return signInTask.get(0).getAward();
    }

    private void handleDoingTask(View v, TaskManager taskManager) {
        if (!LoginManager.isLoggedIn()) {
            taskManager.startActivity("dongman://login/chooser", v.getContext());
        } else {
            List<TaskResult.SignInTask> signInTask = getData();
            // Bounds check, because signInIndex is not reset between binds.
            if (signInIndex >= 0 && signInIndex < signInTask.size()) {
                TaskResult.SignInTask aTask = signInTask.get(signInIndex);
                if (aTask != null) {
                    // Relies on the holder's context being an Activity.
                    taskManager.watchingVideo((Activity) itemView.getContext(),3, "1039751", aTask.getAward());
                }
            }
        }
    }

    /**
     * Only the first entry labelled "今天" counts. If no entry is labelled "今天", this returns false
     * and the button stays enabled.
     */
    private boolean isTodayHadSignIn(List<TaskResult.SignInTask> signInTask) {
        for (int i = 0; i < signInTask.size(); i++) {
            TaskResult.SignInTask task = signInTask.get(i);
            if (task.getLabel().equals("今天")) {
                if (task.isFinished()) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private void onDoubleClick(View v) {
        // Shares its throttle key with the sign button, so a dialog tap soon after opening the
        // dialog can be ignored.
        if (ClickThrottle.checkThrottle("TaskSignInViewHolder", 700L)) return;
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(itemView.getContext());
        } else {
            handleDoingTask(v, TaskManager.getInstance());
        }
    }

    private void setSignBtnState(boolean disable) {
        if (disable) {
            // A disabled new-user button keeps the enabled background and is dimmed only by alpha.
            if (TaskManager.getInstance().isNewUser()) {
                mSignBtn.setAlpha(0.5f);
                mSignBtn.setBackgroundResource(R.drawable.new_task_sign_in_btn_bg);
            } else {
                mSignBtn.setAlpha(1f);
                mSignBtn.setBackgroundResource(R.drawable.task_sign_in_btn_disable_bg);
            }
        } else {
            if (TaskManager.getInstance().isNewUser()) {
                mSignBtn.setBackgroundResource(R.drawable.new_task_sign_in_btn_bg);
            } else {
                mSignBtn.setBackgroundResource(R.drawable.task_sign_in_btn_bg);
            }
            mSignBtn.setAlpha(1f);
        }
    }

    private void showTaskSignInDialog() {
        final TaskSignInDialog taskSignInDialog = new TaskSignInDialog();
        // Not cancelable, so the user must pick one of the two claim buttons.
        taskSignInDialog.setCancelable(false);
        FragmentActivity activity = (FragmentActivity) itemView.getContext();
        if (activity != null) {
            taskSignInDialog.show(activity.getSupportFragmentManager(), "taskSignInDialog");
            AnalyticsTracker.getInstance().trackExposure(TaskSignInDialog.class, "", "福利中心_每日签到弹窗");
        }
        // The listener is set after show(), which works because it is read only on click.
        taskSignInDialog.setOnItemClickListener(new TaskSignInDialog.OnItemClickListener() {
            @Override
            public void onDirect(View view) {
                signBtnClick();
                taskSignInDialog.dismissAllowingStateLoss();
                AnalyticsTracker.getInstance().trackClick("福利中心_每日签到弹窗_直接领取按钮");
            }

            @Override
            public void onDouble(View view) {
                onDoubleClick(view);
                taskSignInDialog.dismissAllowingStateLoss();
                AnalyticsTracker.getInstance().trackClick("福利中心_每日签到弹窗_翻倍领取按钮");
            }
        });
    }

    private void signBtnClick() {
        Analytics.logAction("task-page_sign-btn", "签到任务页_签到按钮");
        final List<TaskResult.SignInTask> signInTask = getData();
        // Unlike handleDoingTask, there is no bounds check, so a list shorter than signInIndex + 1
        // throws here.
        final TaskResult.SignInTask task = signInTask.get(signInIndex);
        TaskManager.getInstance().sendSignInJoinTaskEvent(task.getAward(), signInIndex + 1);
        TaskManager.getInstance().goSignIn("1", new TaskManager.Callback() {
            @Override
            public void onReward(RewardResult reward, boolean isSuccess) {
                // A null reward leaves the button enabled, so the user can retry.
                if (reward != null) {
                    TaskManager.getInstance().sendSignInTaskCompleteEvent(task.getAward(), signInIndex + 1);
                    TaskManager.getInstance().showAcceptPriceCompletedDialog(reward.getMessage(), (Activity) itemView.getContext());
                    // Marks the entry finished in place, so the dimming and button state update
                    // without a new bind.
                    signInTask.get(signInIndex).setFinished(true);
                    mAdapter.setData(signInTask);
                    mAdapter.notifyDataSetChanged();
                    // Disabling clicks keeps a second claim from starting until the next bind
                    // replaces the listener.
                    mSignBtn.setClickable(false);
                    mSignBtn.setText(R.string.task_sign_in_1);
                    setSignBtnState(true);
                }
            }
        }, (Activity) itemView.getContext(), false, task.getAward());
    }

    @Override
    public void onBind(List<TaskResult.SignInTask> signInTask) {
        super.onBind(signInTask);
        // Sets the today flags and signInIndex before anything reads them.
        checkSignInData(signInTask);
        mAdapter.setData(signInTask);
        mAdapter.notifyDataSetChanged();
        if (isTodayHadSignIn(signInTask)) {
            mSignBtn.setText(R.string.task_sign_in_1);
            setSignBtnState(true);
            mSignBtn.setOnClickListener(null);
        } else {
            mSignBtn.setText(R.string.task_sign_in_2);
            setSignBtnState(false);
            mSignBtn.setOnClickListener((v) -> {
                // The login check comes before the throttle, so login prompts are never throttled.
                if (!LoginManager.isLoggedIn()) {
                    LoginManager.requestLogin(itemView.getContext());
                    return;
                }
                if (ClickThrottle.checkThrottle("TaskSignInViewHolder", 700L)) return;
                showTaskSignInDialog();
            });
        }
    }
}
