package com.naver.linewebtoon.setting.task;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.onboarding.OnBoardingActivity;
import com.naver.linewebtoon.cn.push.PushNotificationHelper;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import app.home.exposure.Analytics;
import app.session.AppPreferences;
import titleview.TitleBadges;

import java.text.MessageFormat;

import app.security.ClickThrottle;

public class TaskViewHolder extends BaseViewHolder<TaskResult.Task> {

    private final TextView mGoPlayBtn;
    private final TextView taskNameText;
    private final ProgressBar progressBar;
    private final TextView mVideoTaskRemainCount,mBeanCount, mSubTitleText;
    private final ImageView mBeanImg;
    private TaskFragment.PageRefreshListener mRefreshListener;
    private final View mTaskNameLayout,goPlayLayout;

    public TaskViewHolder(int viewType, ViewGroup parent, TaskFragment.PageRefreshListener refreshListener) {
        super(viewType, parent);
        mGoPlayBtn = itemView.findViewById(R.id.task_go_play_btn);
        taskNameText = itemView.findViewById(R.id.task_name_text);
        progressBar = itemView.findViewById(R.id.task_progress);
        mVideoTaskRemainCount = itemView.findViewById(R.id.video_task_remain_count);
        goPlayLayout = itemView.findViewById(R.id.task_go_play_layout);
        mBeanCount = itemView.findViewById(R.id.task_bean_count);
        mBeanImg = itemView.findViewById(R.id.task_bean_img);
        mSubTitleText = itemView.findViewById(R.id.task_sub_title);
        mTaskNameLayout = itemView.findViewById(R.id.task_name_layout);
        mRefreshListener = refreshListener;
    }

    @Override
    public void onBind(final TaskResult.Task item) {
        super.onBind(item);

        // Non-video rows hide the remaining-count label and reset the spacing, because a recycled
        // view may still carry a video row's layout.
        if ("video".equals(item.getMode())){
            setVideoRemainCount(item);
        }else{
            mVideoTaskRemainCount.setVisibility(View.GONE);
            TitleBadges.setTopMargin(goPlayLayout,0f);
        }

        if(item.isFinished()){
            setGoBtnState(STATE_FINISH);
            mGoPlayBtn.setText("已领取");
            // The listener is cleared so a recycled view cannot fire a click meant for a different
            // task.
            mGoPlayBtn.setOnClickListener(null);
        }else if (item.getProgressFloat() >= 1f || item.isCompleted()){

            // New-user tasks are tied to a day. Only the current one can be acted on; future ones
            // wait and past ones are shown as expired with no click handler.
            if ("new_user".equals(item.getTaskType())) {
                if (item.isCurrent()){
                    setGoBtnState(STATE_COMPLETE);
                    mGoPlayBtn.setText("领奖励");
                    mGoPlayBtn.setOnClickListener(v -> TaskViewHolder.this.onItemClick(item, v));
                }else if (item.isInTheFuture()) {
                    setGoBtnState(STATE_FINISH);
                    mGoPlayBtn.setText("待领取");
                    mGoPlayBtn.setOnClickListener(null);
                }else{
                    setGoBtnState(STATE_FINISH);
                    mGoPlayBtn.setText("已过期");
                    mGoPlayBtn.setOnClickListener(null);
                }
            }else{
                setGoBtnState(STATE_COMPLETE);
                mGoPlayBtn.setText("领奖励");
                mGoPlayBtn.setOnClickListener(v -> TaskViewHolder.this.onItemClick(item, v));
            }
        }else{
            if ("new_user".equals(item.getTaskType())){
                if (item.isCurrent()){
                    setGoBtnState(STATE_GO);
                    if ("read_time".equals(item.getMode())){
                        mGoPlayBtn.setText("去阅读");
                    }else{
                        mGoPlayBtn.setText("去完成");
                    }
                    mGoPlayBtn.setOnClickListener(v -> TaskViewHolder.this.onItemClick(item, v));
                }else if (item.isInTheFuture()) {
                    setGoBtnState(STATE_FINISH);
                    mGoPlayBtn.setText("待领取");
                    mGoPlayBtn.setOnClickListener(null);
                }else if (item.isInThePast()) {
                    setGoBtnState(STATE_FINISH);
                    mGoPlayBtn.setText("已过期");
                    mGoPlayBtn.setOnClickListener(null);
                }
            }else{
                setGoBtnState(STATE_GO);
                if ("read_time".equals(item.getMode())){
                    mGoPlayBtn.setText("去阅读");
                }else{
                    mGoPlayBtn.setText("去完成");
                }
                mGoPlayBtn.setOnClickListener(v -> TaskViewHolder.this.onItemClick(item, v));
            }
        }
        taskNameText.setText(item.getName());
        setBeanCount(item);
        setSubTitleAndProgress(item);
    }

    private void onItemClick(TaskResult.Task mTask, View itemView) {
        // ignore repeated clicks within 700 ms
        if (ClickThrottle.checkThrottle("TaskViewHolder", 700L)) {
            return;
        }
        // A logged-out user is sent to login and nothing else happens, so no task action runs
        // without a session.
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(this.itemView.getContext());
            return;
        }
        if (!mTask.isFinished()) {

            TaskManager taskManager = TaskManager.getInstance();
            // Progress at or above 1.0 means the reward can be claimed right away. For video tasks
            // below that, the stored completion time decides whether today's video already earned
            // the reward.
            if (mTask.getProgressFloat() >= 1f || mTask.isCompleted()){
                handleCompletedTask(mTask, itemView, taskManager);
            }else {
                if ("video".equals(mTask.getMode())){
                    AppPreferences appPreferences = AppPreferences.getInstance();
                    long time = appPreferences.getVideoAdTaskCompletedTime();
                    // A video completion recorded earlier today counts as done, so the click goes
                    // to claiming instead of playing another video.
                    if (DateUtils.isToday(time)){
                        Analytics.logAction("task-page_advideo-receive-btn", "签到任务页面_激励视频领取按钮");
                        handleCompletedTask(mTask, itemView, taskManager);
                    }else{
                        Analytics.logAction("task-page_advideo-task-btn", "签到任务页面_激励视频任务按钮");
                        handleDoingTask(mTask, itemView, taskManager);
                    }
                }else{
                    handleDoingTask(mTask, itemView, taskManager);
                }
            }
        }
    }

    private void handleCompletedTask(TaskResult.Task mTask, View itemView, TaskManager taskManager) {
        if (!NetworkChecker.getInstance().isConnected(itemView.getContext())) {
            Toast.makeText(itemView.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isLogin = LoginManager.isLoggedIn();
        if (isLogin) {
            // The callback either applies the returned result to this row or, when there is no
            // result but the call succeeded, asks the page to reload the whole list.
            taskManager.reward(mTask.getTaskId() + "", (rewardResult, success) -> {
                if (rewardResult != null) {
                    handleRewardResult(rewardResult, mTask, taskManager);
                } else if (success && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }, (Activity) this.itemView.getContext(), 0);
        } else {
            taskManager.startActivity("dongman://login/chooser", itemView.getContext());
        }
    }

    private void handleDoingTask(TaskResult.Task mTask, View view, TaskManager taskManager) {
        boolean isLogin = LoginManager.isLoggedIn();
        String mode = mTask.getMode();
        if ("update_info".equals(mode)) {
            if (!isLogin) {
                taskManager.startActivity("dongman://login/chooser", view.getContext());
            } else if (!TextUtils.isEmpty(mTask.getTarget())) {
                // In teen mode every update_info task except task 4 is blocked behind the
                // protection dialog, and no join event is sent.
                if (mTask.getTaskId() != 4 && AppPreferences.getInstance().isTeenModel()){
                    ChildrenProtectedDialog.showDialog(this.itemView.getContext(), "use");
                    return;
                }
                taskManager.sendJoinTaskEvent(mTask);
                taskManager.startActivity(mTask.getTarget(), view.getContext());
            } else {
                if (this.itemView.getContext() != null) {
                    taskManager.showErrorDialog("未知跳转地址", false, (Activity) this.itemView.getContext());
                }
            }
        } else if ("video".equals(mTask.getMode())) {
            if (!isLogin) {
                taskManager.startActivity("dongman://login/chooser", view.getContext());
            } else {
                taskManager.sendJoinTaskEvent(mTask);
                // A join event is sent before the video starts, so the task is marked as joined
                // even if playback is abandoned.
                taskManager.watchingVideo((Activity) this.itemView.getContext(), 1, "1038309", mTask.getAward());
            }
        } else if ("read_time".equals(mode) || "read_count".equals(mode)) {
            // A non-zero title number opens that title directly and takes precedence over any
            // target link.
            if (mTask.getTitleNo() != 0) {
                taskManager.sendJoinTaskEvent(mTask);
                taskManager.startViewer(mTask.getTitleNo(), mTask.getName(), view.getContext());
            } else if (!TextUtils.isEmpty(mTask.getTarget())) {
                taskManager.sendJoinTaskEvent(mTask);
                taskManager.startActivity(mTask.getTarget(), view.getContext());
            } else {
                if (this.itemView.getContext() != null) {
                    taskManager.showErrorDialog("当前没有推荐漫画", false, (Activity) this.itemView.getContext());
                }
            }
        } else if ("interest".equals(mode)) {
            taskManager.sendJoinTaskEvent(mTask);
            OnBoardingActivity.launch((Activity) view.getContext(), "hasBackModel");
        } else if ("push".equals(mode)) {
            taskManager.sendJoinTaskEvent(mTask);
            PushNotificationHelper.openPushSettings(this.itemView.getContext());
        } else if (!TextUtils.isEmpty(mTask.getTarget())) {
            taskManager.startActivity(mTask.getTarget(), this.itemView.getContext());
            taskManager.sendJoinTaskEvent(mTask);
        } else {
            if (this.itemView.getContext() != null) {
                taskManager.showErrorDialog("未知跳转地址", false, (Activity) this.itemView.getContext());
            }
        }
    }

    private void handleRewardResult(RewardResult rewardResult, TaskResult.Task mTask, TaskManager taskManager) {
        // Task 13 is counted per completion. A reward only closes it once the completed count
        // reaches the frequency; until then the row goes back to the "go" state and shows the
        // updated remaining count.
        if (mTask.getTaskId() == 13){
            int currentProgress = mTask.getCompletedCount();
            if (currentProgress < mTask.getFrequency()){
                mTask.setCompletedCount(currentProgress);
                mTask.setFinished(false);
                mTask.setCompleted(false);
                mTask.setProgress(currentProgress);
                setVideoRemainCount(mTask);

                progressBar.setProgress((int) (mTask.getProgressFloat() * 100));
                mGoPlayBtn.setText("去完成");
                setGoBtnState(STATE_GO);
            }else {
                // Pins every counter to the frequency and progress to 1.0, so a later bind takes
                // the finished branch and shows a full bar.
                mTask.setCompletedCount(mTask.getFrequency());
                mTask.setProgress(mTask.getFrequency());
                mTask.setFinished(true);
                mTask.setProgressFloat(1.0f);
                progressBar.setProgress((int) (mTask.getProgressFloat() * 100));
                setVideoRemainCount(mTask);
                mGoPlayBtn.setText("已领取");
                setGoBtnState(STATE_FINISH);
            }
        }else{
            // For other tasks, only a "success" status marks the task finished locally. Any other
            // status shows the server message and leaves the row as it was.
            if (rewardResult.getStatus().equals("success")) {
                mTask.setFinished(true);
                mTask.setProgressFloat(1.0f);

                progressBar.setProgress((int) (mTask.getProgressFloat() * 100));
                mGoPlayBtn.setText("已领取");
                setGoBtnState(STATE_FINISH);
            } else {
                taskManager.showErrorDialog(rewardResult.getMessage(), false, (Activity) this.itemView.getContext());
            }
        }
    }

    /**
     * These are arbitrary tags. They only need to differ from each other.
     */
    private static final int STATE_GO = 0x2B7;

    private static final int STATE_COMPLETE = 0x21E;

    private static final int STATE_FINISH = 0x2BD;

    /**
     * A new user gets the same background for all three states, so finished is shown only by half
     * alpha. Other users get a distinct background per state at full alpha.
     */
    private void setGoBtnState(int state) {
        if (state == STATE_GO) {
            if (TaskManager.getInstance().isNewUser()) {
                mGoPlayBtn.setBackgroundResource(R.drawable.new_task_sign_in_btn_bg);
            } else {
                mGoPlayBtn.setBackgroundResource(R.drawable.task_btn_bg_enable);
            }
            mGoPlayBtn.setAlpha(1.0f);
        } else if (state == STATE_COMPLETE) {
            if (TaskManager.getInstance().isNewUser()) {
                mGoPlayBtn.setBackgroundResource(R.drawable.new_task_sign_in_btn_bg);
            } else {
                mGoPlayBtn.setBackgroundResource(R.drawable.task_btn_bg_completed);
            }
            mGoPlayBtn.setAlpha(1.0f);
        } else if (state == STATE_FINISH) {
            if (TaskManager.getInstance().isNewUser()) {
                mGoPlayBtn.setAlpha(0.5f);
                mGoPlayBtn.setBackgroundResource(R.drawable.new_task_sign_in_btn_bg);
            } else {
                mGoPlayBtn.setAlpha(1.0f);
                mGoPlayBtn.setBackgroundResource(R.drawable.task_btn_bg_disable);
            }
        }
    }

    private void setBeanCount(TaskResult.Task item) {
        mBeanCount.setText(MessageFormat.format("+{0}", item.getAward()));

        // Video and read_time tasks use one bean icon; every other mode uses the other.
        if ("video".equals(item.getMode()) || "read_time".equals(item.getMode())) {
            mBeanImg.setImageResource(R.drawable.task_bean_1);
        }else{
            mBeanImg.setImageResource(R.drawable.task_bean_3);
        }
    }

    private void setSubTitleAndProgress(TaskResult.Task item) {

        // A subtitle replaces the progress bar. Current tasks with more than one step show a
        // "name(done/total)", and finished tasks show total/total.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            mSubTitleText.setVisibility(View.VISIBLE);
            mSubTitleText.setText(item.getSubTitle());
            progressBar.setVisibility(View.GONE);
            if (item.isCurrent() && item.getFrequency() > 1) {
                if (item.isFinished()) {
                    taskNameText.setText(MessageFormat.format("{0}({1}/{2})", item.getName(), item.getFrequency(), item.getFrequency()));
                }else{
                    taskNameText.setText(MessageFormat.format("{0}({1}/{2})", item.getName(), item.getCompletedCount(), item.getFrequency()));
                }
            }
            if (TaskManager.getInstance().isNewUser()){
                TitleBadges.setTopMargin(mTaskNameLayout,14);
            }
        } else {
            if (TaskManager.getInstance().isNewUser()){
                TitleBadges.setTopMargin(mTaskNameLayout,16);
            }
            mSubTitleText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // Progress is a 0 to 1 fraction scaled onto a max of 100. For example, 0.37 becomes
            // 37; values above 1 are not clamped here.
            progressBar.setProgress((int) (item.getProgressFloat() * 100));
        }
    }

    private void setVideoRemainCount(TaskResult.Task item){

        // Clamped at zero, so when progress goes past frequency the label shows 0 instead of a
        // negative count. With frequency 5 and progress 7, the label shows 0.
        int remainCount = Math.max(item.getFrequency() - item.getProgress(), 0);
        if (remainCount >= 0){
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String countText = String.valueOf(remainCount);
            // the count follows a fixed-length prefix in the formatted text
            int startIndex = 6;

            builder.append(mVideoTaskRemainCount.getContext().getString(R.string.video_task_remain_count_text, countText));
            int color;
            // The count color and the spacing follow the new-user theme, matching the button
            // backgrounds.
            if (TaskManager.getInstance().isNewUser()){
                color = 0xFF267340;
            }else{
                color = 0xFF7A27FC;
            }
            // The span covers only the digits of the count. With a count of 12, the colored range
            // runs from index 6 to 8. This assumes the formatted string puts the count right after
            // a six-character prefix; if the string resource changes its prefix length, the
            // highlight lands on the wrong characters or runs past the end.
            builder.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVideoTaskRemainCount.setText(builder);
            mVideoTaskRemainCount.setVisibility(View.VISIBLE);
            if (TaskManager.getInstance().isNewUser()){
                TitleBadges.setTopMargin(goPlayLayout,1.0f);
                TitleBadges.setTopMargin(mGoPlayBtn,1f);
            }else{
                TitleBadges.setTopMargin(goPlayLayout,2f);
            }
        }else{
            mVideoTaskRemainCount.setVisibility(View.GONE);
            TitleBadges.setTopMargin(goPlayLayout,0f);
        }
    }
}
