package com.naver.linewebtoon.setting.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import b.f.a.a.a.a_2;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginChecker;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.StatisticsTracker;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.preference.ReadProgressManager;
import com.naver.linewebtoon.common.preference.UserInfoManager;
import com.naver.linewebtoon.common.network.ApiError;
import com.naver.linewebtoon.episode.list.RecentEpisodeLoader;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.util.click.Throttle;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;
import com.naver.linewebtoon.setting.model.bean.MemberResult;
import com.naver.linewebtoon.setting.request.MemberRequester;

import java.util.List;

/**
 * mission task module
 */
public class MissionModule {
    private static final String TAG = "MissionModule";

    private static MissionModule sInstance;

    private MissionModule() {}

    /**
     * get the {@link MissionModule} instance
     */
    public static MissionModule getInstance() {
        if (sInstance == null) {
            sInstance = new MissionModule();
        }

        return sInstance;
    }

    /**
     * join task event
     */
    public static class JoinTask {
        // mission name
        private String mission_name;
        private String mission_form;
        // mission type
        private String mission_type;
        // reward
        private String mission_reward;
        // rewardNo
        private int mission_rewardNo;

        private boolean $is_first_time;

        public String getMission_name() {
            return mission_name;
        }

        public void setMission_name(String mission_name) {
            this.mission_name = mission_name;
        }

        public String getMission_form() {
            return mission_form;
        }

        public void setMission_form(String mission_form) {
            this.mission_form = mission_form;
        }

        public String getMission_type() {
            return mission_type;
        }

        public void setMission_type(String mission_type) {
            this.mission_type = mission_type;
        }

        public String getMission_reward() {
            return mission_reward;
        }

        public void setMission_reward(String mission_reward) {
            this.mission_reward = mission_reward;
        }

        public int getMission_rewardNo() {
            return mission_rewardNo;
        }

        public void setMission_rewardNo(int mission_rewardNo) {
            this.mission_rewardNo = mission_rewardNo;
        }

        public boolean is$is_first_time() {
            return $is_first_time;
        }

        public void set$is_first_time(boolean firstTime) {
            $is_first_time = firstTime;
        }
    }

    public interface Callback {
        void onLoadTaskResult(TaskResult taskResult);

        void onReward(RewardResult rewardResult);
    }

    /**
     * handle data when updating task list success
     */
    private void handleData(TaskResult res, Callback callback) {
        // The sync runs even when there is no callback, so a null callback still updates the daily
        // task state.
        DailyTaskUtil.sync();
        if (callback == null) {
            return;
        }
        TaskResult taskResult;
        // A failed parse is reported as a null result, so callers must handle null as well as a
        // filled list.
        try {
            taskResult = parseData(res);
            callback.onLoadTaskResult(taskResult);
        } catch (Exception e) {
            callback.onLoadTaskResult(null);
        }
    }

    private boolean needRequestMemberInfo(TaskResult taskResult) {
        // Member info is fetched only for a logged-in user with at least one first-time task,
        // since only those tasks read profile fields.
        return LoginChecker.isLoggedIn() && taskResult != null && taskResult.getFirst() != null && taskResult.getFirst().size() > 0;
    }

    /**
     * fill in the completion state of the tasks from local records
     */
    private TaskResult parseData(TaskResult result) {
        MemberInfo memberInfo = UserInfoManager.getInstance().getMemberInfo();
        ReadProgressManager readProgressManager = ReadProgressManager.getInstance();
        // Refreshing first makes the counts below reflect today's reading, not a cached value.
        readProgressManager.refresh();

        List<TaskResult.DailyTask> firstTasks = result.getFirst();
        boolean checkIn = readProgressManager.hasCheckedIn();

        if (firstTasks != null) {
            // 初始列表
            for (TaskResult.DailyTask firstTasks1 : firstTasks) {
                switch (firstTasks1.getTaskId()) {
                    //签到
                    case 2:
                        firstTasks1.setCompleted(readProgressManager.isSignInCompleted());
                        break;
                    //阅读话数
                    case 3:
                        int count1 = readProgressManager.getReadEpisodes().size();
                        firstTasks1.setReadEpisodeCount(count1);
                        // The task is marked complete, never cleared, so a task the server already
                        // reports as complete stays complete.
                        if (count1 >= firstTasks1.getFrequency()) {
                            firstTasks1.setCompleted(true);
                        }
                        break;
                    //阅读时长
                    case 4:
                        firstTasks1.setCompleted(readProgressManager.isReadTimeCompleted());
                        break;
                    //完善用户昵称
                    case 5:
                        //以“咚宝”为开头的昵称视为未完善
                        if (LoginChecker.isLoggedIn()) {
                            // A nickname must be non-empty and must not start with "咚宝".
                            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getNickname()) && !memberInfo.getNickname().startsWith("咚宝")){
                                firstTasks1.setCompleted(true);
                            }
                        }
                        break;
                    //上传头像
                    case 6:
                        if (LoginChecker.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getImage())) {
                            firstTasks1.setCompleted(true);
                        }
                        break;
                    //添加性别
                    case 7:
                        // A gender of "U" counts as not set, the same as an empty value.
                        if (LoginChecker.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getGender()) && !TextUtils.equals(memberInfo.getGender(), "U")) {
                            firstTasks1.setCompleted(true);
                        }
                        break;
                    //生日完善
                    case 8:
                        if (LoginChecker.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getBirthday())) {
                            firstTasks1.setCompleted(true);
                        }
                        break;
                }
            }
        }

        List<TaskResult.DailyTask> dailyTasks = result.getDaily();
        int readTime = readProgressManager.getReadTime();

        if (dailyTasks != null) {
            // 每日任务列表
            for (TaskResult.DailyTask taskData : dailyTasks) {
                // Every daily task is checked against the same read time; a frequency of 30 is
                // complete once readTime reaches 30.
                taskData.setTime(readTime);
                if (taskData.getFrequency() <= readTime) {
                    taskData.setCompleted(true);
                }
            }
        }

        // This runs after both lists are updated, so the event sees the final completion states.
        TaskManager.getInstance().sendAllTaskCompleteEvent(result);

        return result;
    }

    /**
     * 获取用户名，用户Email
     */
    private void requestMemberInfo(final TaskResult res, final Callback callback) {
        MemberRequester.requestMemberInfo(new MemberRequester.MemberListener() {
            @Override
            public void onSuccess(MemberResult memberResult) {
                // When the response or member is null, the stored member info is left as it is and
                // the task list is still handled.
                if (memberResult != null && memberResult.getMember() != null) {
                    // Only non-empty fields replace stored values, so a blank field from the
                    // server keeps the local nickname, email, phone or user id.
                    if (!TextUtils.isEmpty(memberResult.getMember().getNickname())) {
                        UserInfoManager.getInstance().setNickname(memberResult.getMember().getNickname());
                    }
                    if (!TextUtils.isEmpty(memberResult.getMember().getEmail())) {
                        UserInfoManager.getInstance().setEmail(memberResult.getMember().getEmail());
                    }
                    if (!TextUtils.isEmpty(memberResult.getMember().getPhone())) {
                        UserInfoManager.getInstance().setPhone(1, memberResult.getMember().getPhone());
                    }
                    if (!TextUtils.isEmpty(memberResult.getMember().getUserId())) {
                        UserInfoManager.getInstance().setUserId(memberResult.getMember().getUserId());
                    }
                    UserInfoManager.getInstance().setMemberInfo(memberResult.getMember());
                }
                // 个人信息全部处理完毕，才去处理任务列表
                handleData(res, callback);
            }

            @Override
            public void onFailed(VolleyError error) {
                // 请求用户信息失败，就直接处理任务列表
                handleData(res, callback);
            }
        }, TAG);
    }

    /**
     * 返回上一页
     *
     * @param activity the host activity
     */
    public void back(final Activity activity) {
        if (activity != null) {
            // The back press is posted to the UI thread because the caller may be on another
            // thread.
            activity.runOnUiThread(activity::onBackPressed);
        }
    }

    /**
     * 获取今日已读的episode数
     *
     * @return the number of episodes read
     */
    public int getReadCount() {
        ReadProgressManager.getInstance().refresh();
        return ReadProgressManager.getInstance().getReadEpisodes().size();
    }

    /**
     * 获取今日已经阅读的时长
     *
     * @return the read time
     */
    public int getReadTime() {
        ReadProgressManager.getInstance().refresh();
        return ReadProgressManager.getInstance().getReadTime();
    }

    /**
     * 判断用户是否已经登录
     */
    public boolean isLogin() {
        return LoginChecker.isLoggedIn();
    }

    /**
     * 领取奖励
     *
     * @param taskId
     */
    public void reward(final String taskId, final Callback callback, final Activity activity) {
        if (activity == null) {
            return;
        }
        // Taps within 700 ms of the previous reward request are dropped, so a double tap sends one
        // request.
        if (Throttle.isThrottled("task_reward", 700L)) {
            return;
        }

        a_2.a("milo: reward(): taskId = " + taskId);

        TaskManager.getInstance().reward(taskId, new TaskManager.RewardListener() {
            @Override
            public void onSuccess(RewardResult res) {
                // With no callback, even a successful reward shows no dialog.
                if (callback != null) {
                    callback.onReward(res);
                    if (TextUtils.equals(res.getStatus(), "success")) {
                        showAcceptPriceCompletedDialog(res.getMessage(), activity);
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                try {
                    // The cast throws when the cause is not an ApiError or is null; the catch
                    // below then still reports a null reward.
                    String errorCode = ((ApiError) error.getCause()).getErrorCode();
                    a_2.a("milo: errorCode = " + errorCode);
                    if (callback != null) {
                        // Codes "6000" and "5000" each show their own message; any other code
                        // fails silently apart from the null result.
                        if ("6000".equals(errorCode)) {
                            showErrorDialog(activity.getResources().getString(R.string.task_reward_error_fast) ,false, activity);
                        } else if ("5000".equals(errorCode)) {
                            showErrorDialog(activity.getResources().getString(R.string.task_reward_error_reward), false, activity);
                        }
                        callback.onReward(null);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onReward(null);
                    }
                }
            }
        });

    }

    /**
     * 获取任务列表
     */
    public void rnloadMissionListCallback(final Callback callback) {
        TaskManager.getInstance().getTaskList(new TaskManager.TaskListListener() {
            @Override
            public void onSuccess(TaskResult response) {
                a_2.a("milo: task info = " + response);
                if (callback != null) {
                    if (needRequestMemberInfo(response)) {
                        requestMemberInfo(response, callback);
                    } else {
                        handleData(response, callback);
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                a_2.a("milo: VolleyError = " + error);
                if (callback != null) {
                    callback.onLoadTaskResult(null);
                }
                a_2.d(error);
            }
        });
    }

    public void sendJoinTaskEvent(String missionType, String missionName, String missionReward, String missionRewardNo) {

        a_2.a("milo: missionType = " + missionType
                + "; missionName = " + missionName
                + "; missionReward = " + missionReward
                + "; missionRewardNo = " + missionRewardNo);

        // 是否第一次发送
        boolean isFirstTime = AppPreferences.getInstance().getBoolean("key_join_task", true);

        JoinTask task = new JoinTask();
        task.setMission_form("非活动任务");
        task.set$is_first_time(isFirstTime);
        task.setMission_type(missionType);
        task.setMission_name(missionName);
        task.setMission_reward(missionReward);
        // An empty reward number leaves the field at 0; a non-numeric one throws
        // NumberFormatException to the caller.
        if (! TextUtils.isEmpty(missionRewardNo)) {
            task.setMission_rewardNo(Integer.parseInt(missionRewardNo));
        }
        StatisticsTracker.trackJoinTask(task);

        if (isFirstTime) {
            AppPreferences.getInstance().putBoolean("key_join_task", false);
        }

    }

    /**
     * show task accept completed dialog
     */
    public void showAcceptPriceCompletedDialog(String acceptPrice, Activity activity) {
        if (TextUtils.isEmpty(acceptPrice)) {
            return;
        }

        // Message 以“+”分隔，第二段为数量
        final String[] msg = acceptPrice.split("\\+");
        if (msg.length < 2) {
            return;
        }
        final TaskPromptDialog completedCountDialog = new TaskPromptDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_title", true);
        bundle.putString("count", msg[1]);
        completedCountDialog.setArguments(bundle);
        // 不允许点击外部使Dialog消失
        completedCountDialog.setCancelable(false);

        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        final FragmentActivity hostActivity = (FragmentActivity) activity;

        if (hostActivity != null) {
            FragmentTransaction ft = hostActivity.getSupportFragmentManager().beginTransaction();
            ft.add(completedCountDialog, "task_accept_dialog");
            // Commit allowing state loss lets the dialog be added from a late network callback
            // after the activity has saved its state.
            ft.commitAllowingStateLoss();

            // The dialog closes itself after 2 seconds, since it cannot be cancelled by a tap
            // outside.
            new Handler(Looper.getMainLooper()).postDelayed(completedCountDialog::dismissAllowingStateLoss, 2000L);
        }
    }

    public void showErrorDialog(String message, boolean isShow, Activity activity) {
        if (activity == null) {
            return;
        }

        final TaskPromptDialog errorReminKeyword = new TaskPromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("is_show_title", isShow);
        errorReminKeyword.setArguments(bundle);
        errorReminKeyword.setCancelable(false);

        final FragmentActivity currentActivity = (FragmentActivity) activity;

        FragmentTransaction ft = currentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(errorReminKeyword, "task_error_dialog");
        ft.commitAllowingStateLoss();

        new Handler(Looper.getMainLooper()).postDelayed(errorReminKeyword::dismissAllowingStateLoss, 2000L);
    }

    /**
     * show rule dialog
     */
    public void showRuleDialog(String ruleContent, Context context) {
        if (TextUtils.isEmpty(ruleContent)) {
            return;
        }
        new TaskRuleDialog(context, ruleContent).show();
    }

    /**
     * 先尝试打开观看记录，如未记录则从第一话开始看
     */
    public void signIn(Context context) {
        final int titleNo = TaskManager.getInstance().getSignInTitleNo();
        new RecentEpisodeLoader(context.getApplicationContext(), new RecentEpisodeLoader.OnRecentEpisodeListener() {
            @Override
            public void onLoadRecentEpisode(RecentEpisode episode) {
                // With no reading history the viewer opens at episode 1.
                int episodeNo = 1;
                if (episode != null) {
                    episodeNo = episode.getEpisodeNo();
                }
                WebtoonViewerActivity.launch(context, titleNo, episodeNo, false, ForwardType.TASK_SIGN_IN, false);
            }
        }).executeOnExecutor(TaskExecutors.getExecutor(), RecentEpisode.generateId(titleNo));
    }

    /**
     * 跳转url
     *
     * @param url one url
     */
    public void startActivity(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        // The intent has no component or action, so the system resolves the target from the URL
        // alone; no match throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 点击item进入详情页，第二项为taskname的统计参数
     *
     * @param titleNo id of one webtoon
     */
    public void startViewer(final int titleNo, final String taskName, final Context context) {
      a_2.a("milo: startViewer(): taskName = " + taskName);
        new RecentEpisodeLoader(context.getApplicationContext(), new RecentEpisodeLoader.OnRecentEpisodeListener() {
            @Override
            public void onLoadRecentEpisode(RecentEpisode episode) {
                int episodeNo = 1;
                if (episode != null) {
                    episodeNo = episode.getEpisodeNo();
                }
                // The enum constant is shared, so the forward module set here also stays on
                // TASK_ITEM for any later use.
                ForwardType type = ForwardType.TASK_ITEM;
                type.setGetForwardModule(context.getResources().getString(R.string.task_statistic_prefix) + taskName);
                WebtoonViewerActivity.launch(context, titleNo, episodeNo, false, type, false);
            }
        }).executeOnExecutor(TaskExecutors.getExecutor(), RecentEpisode.generateId(titleNo));
    }


}
