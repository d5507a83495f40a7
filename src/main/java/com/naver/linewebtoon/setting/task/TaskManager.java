package com.naver.linewebtoon.setting.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardAdEventListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.onboarding.model.bean.UserInfoCollectionBean;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.ApiError;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.setting.model.bean.AccAdvResult;
import com.naver.linewebtoon.setting.model.bean.JoinTask;
import com.naver.linewebtoon.setting.model.bean.TaskStatistics;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

import app.security.ClickThrottle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.session.AppPreferences;
import app.session.UserSession;

import analytics.AnalyticsTracker;

import dialog.DialogUtils;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

import app.network2.ServiceFactory;

import app.adv.api.AccAdvApi;

import app.home.exposure.Analytics;

import logging.Logger;

/**
 * 任务助手类
 */
public class TaskManager {
    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile TaskManager instance;

    private static final String NO_LOGIN_USER = "unknown";//未登录用户
    private RewardVideoLoader rewardVideoLoader;
    private Handler mHandler;
    public static final String VIDEO_TASK_AD_ID = "1038309";//视频任务广告id
    public static final String BOOK_TOP_AD_ID = "1039752";//书架顶部广告id
    public static final String SIGN_AD_ID = "1039751";//签到广告id
    public static final String VIEWER_AD_ID = "1041675";//阅读页广告id
    public static final int REWARD_TYPE_VIDEO = 1;
    public static final int REWARD_TYPE_BANNER_VIDEO = 2;
    public static final int REWARD_TYPE_SIGN = 3;
    public static final int REWARD_TYPE_ACC_WAIT_FREE = 4;
    public static final int REWARD_TYPE_VIEWER_AD = 5;

    public static final String TASK_ID_VIDEO = "13";//视频任务id
    public static final String TASK_ID_BANNER_VIDEO = "30";//Banner视频任务id

    private static OnSignCallBack onSignCallBack;

    private static final String TAG_GET_TASK_LIST = TaskManager.class.getSimpleName() + "_task_list";
    private static final String TAG_REWARD = TaskManager.class.getSimpleName() + "_reward";

    private TaskManager() {

    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    private boolean isVideoReward;
    private boolean isVideoRewardError;
    private String videoErrorCode;
    private boolean isDoubleAward;
    private RewardResult mRewardResult;
    private TaskResult taskResult;
    private int signInTitleNo;
    private TaskResult.Task readTask;
    private int readTotalCount;
    private boolean isAccAdvReward;
    private boolean isUserStateChanged;

    private int rewardType;//奖励类型
    private TaskStatistics statistics;
    private int bean;

    public void start() {
        getTaskList(null);
    }

    /**
     * 看视频奖励结果
     */
    private static class MyRewardVideoAdListener implements RewardAdEventListener {

        private WeakReference<Activity> mWr;

        public MyRewardVideoAdListener(Activity activity) {
            this.mWr = new WeakReference<>(activity);
        }


        @Override
        public void onReward(Map<String, Object> map) {
            Logger.debug("byron: onReward()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            Activity activity = mWr.get();
            // This is set before routing because separateAwards only grants the doubled sign-in
            // reward when this flag is true.
            getInstance().isDoubleAward = true;
            if (activity != null) {
                // The reward is routed by the type, statistics and bean stored by the last
                // watchingVideo call, so starting a second video before this one rewards with the
                // second call's values.
                separateAwards(activity, getInstance().rewardType, getInstance().statistics, getInstance().bean);
            }
        }

        @Override
        public void onAdReady(RewardVideoAd rewardVideoAd) {
            Logger.debug("byron: onAdReady()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            rewardVideoAd.showAd();
            // Cleared when a new ad is shown, so a reward from an earlier ad cannot count as
            // doubling this one; onReward sets it back to true.
            getInstance().isDoubleAward = false;
        }

        @Override
        public void onVideoCached(RewardVideoAd rewardVideoAd) {

        }

        /**
         * Shared by the SDK error callback so every load failure shows the same short toast.
         */
        public void onAdError() {
            Activity activity = mWr.get();
            if (activity != null) {
                Toast.makeText(activity, "视频广告加载失败，请稍后再试。", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAdError(AdErrorInfo error) {
            onAdError();
        }

        public void onAdClosed() {
            Logger.debug("byron: onAdClosed()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            Activity activity = mWr.get();
            if (activity != null) {
                // On close, the sign-in path grants the single reward only if onReward never
                // fired; if the user earned the reward, goSignIn("2") already ran and this step is
                // skipped.
                signAwards(getInstance().rewardType, getInstance().bean);
            }
        }

        public void onAdExposure() {

        }

        /**
         * 奖励分离
         */
        private void separateAwards(Activity activity, int rewardType, TaskStatistics statistics, int bean) {
            switch (rewardType) {
                case REWARD_TYPE_VIDEO:
                    getInstance().reward(TASK_ID_VIDEO, null, activity, bean);
                    break;
                case REWARD_TYPE_BANNER_VIDEO:
                    getInstance().reward(TASK_ID_BANNER_VIDEO, null, activity, bean);
                    break;
                case REWARD_TYPE_SIGN:
                    // The doubled sign-in ("2") is sent only after the user has earned the video
                    // reward; an early close is handled in signAwards with the single reward
                    // instead.
                    if (getInstance().isDoubleAward) {
                        getInstance().goSignIn("2", null, activity, true, bean);
                    }
                    break;

                case REWARD_TYPE_ACC_WAIT_FREE:
                    getInstance().accAdvSuccess(statistics);
                    break;
                case REWARD_TYPE_VIEWER_AD:
                    getInstance().viewerAdvSuccess(statistics);
                    break;
            }
        }

        private void signAwards(int rewardType, int bean) {
            switch (rewardType) {
                case REWARD_TYPE_SIGN:
                    if (!getInstance().isDoubleAward) {
                        // Reads the static callback registered by showTipsDialogIfNeeded, so that
                        // method must have run before a sign-in video can close.
                        TaskManager.onSignCallBack.onSignReward(true, bean);
                    }
                    break;
            }
        }

    }

    public interface OnSignCallBack {
        void onSignReward(boolean bean, int anInt);
    }

    public void setOnSignCallBack(OnSignCallBack callBack) {
        onSignCallBack = callBack;
    }


    /**
     * Destroys the ad loader and removes pending dialog dismissals; both are recreated on next
     * use.
     */
    public void release() {
        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
            rewardVideoLoader = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 弹出错误提示
     */
    public void showErrorDialog(String errorMsg, boolean isShowTitle, Activity activity) {
        if (activity == null) {
            return;
        }
        TaskPromptDialog promptDialog = new TaskPromptDialog();

        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        bundle.putBoolean("is_show_title", isShowTitle);

        promptDialog.setArguments(bundle);
        promptDialog.setCancelable(false);
        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(promptDialog, "task_error_dialog");
        beginTransaction.commitAllowingStateLoss();

        // One main-thread handler is shared by all prompts and recreated after release().
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.postDelayed(() -> {
            promptDialog.dismissAllowingStateLoss();
        }, 2000);
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(final TaskListListener listener) {
        // Reset before the request, so isUserStateChanged reads false while a fetch is in flight.
        isUserStateChanged = false;
        Request<TaskResult> request = new TaskGetRequest(new Response.Listener<TaskResult>() {
            @Override
            public void onResponse(TaskResult taskResult) {
                if (taskResult != null) {
                    if (listener != null) {
                        // A change is flagged only on the new-user to existing-user transition
                        // between two fetches, and only when a listener asked for the result;
                        // start() passes null and so always leaves the flag false.
                        if (getInstance().taskResult != null && getInstance().taskResult.isNewUser() && !taskResult.isNewUser()) {
                            isUserStateChanged = true;
                        } else {
                            isUserStateChanged = false;
                        }
                    }

                    Analytics.logUserCollect(new UserInfoCollectionBean(taskResult.isNewUser()));
                    // The old-user flag only ever moves from false to true: once a fetch reports
                    // an existing user, later new-user results never reset it.
                    if (!AppPreferences.getInstance().isOldUser()) {
                        AppPreferences.getInstance().setOldUser(!taskResult.isNewUser());
                    }

                    getInstance().taskResult = taskResult;
                    // Must run after taskResult is stored, since the read task and count come from
                    // the result just received.
                    hasReadCount(taskResult);

                    TaskResult.SignInTarget signInTarget = taskResult.getSignInTarget();
                    // getSignInTarget is assumed non-null on every non-null result.
                    getInstance().signInTitleNo = signInTarget.getTitleNo();

                    if (listener != null) {
                        listener.onSuccess(taskResult);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(null);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
                Logger.error(error);
            }

        });
        request.setTag(TAG_GET_TASK_LIST);
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * 查找当前新手任务中的阅读次数任务
     */
    private void hasReadCount(TaskResult taskResult) {
        if (taskResult != null && taskResult.getNewUser() != null) {
            if (!ListUtils.isEmpty(taskResult.getNewUser().getDay())) {
                boolean hasReadTask = false;
                for (TaskResult.NewUserTask task : taskResult.getNewUser().getDay()) {
                    if (task.isCurrent()) {
                        List<TaskResult.Task> taskData = task.getTaskData();
                        if (!ListUtils.isEmpty(taskData)) {
                            for (TaskResult.Task t : taskData) {
                                if ("read_count".equals(t.getMode())) {
                                    readTask = t;
                                    readTotalCount = t.getFrequency();
                                    hasReadTask = true;
                                    // Stops at the first match within a day, but the outer loop
                                    // goes on, so a later current day with its own read task
                                    // overrides an earlier one.
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!hasReadTask) {
                    readTotalCount = 0;
                }
            }
        }
    }

    public boolean isNewUser() {
        return taskResult != null && taskResult.isNewUser();
    }

    public boolean isUserStateChanged() {
        return isUserStateChanged;
    }

    public int getReadTotalCount() {
        return readTotalCount;
    }

    public int getSignInTitleNo() {
        return signInTitleNo;
    }

    /**
     * 看视频领取奖励
     */
    public void reward(String taskId, final Callback callback, final Activity context, int bean) {
        if (context == null) {
            return;
        }
        // Taps within 700 ms of the previous one under the "task_reward" key are dropped, with no
        // request sent.
        if (ClickThrottle.checkThrottle("task_reward", 700)) {
            return;
        }
        Logger.debug("byron: reward(): taskId = " + taskId);
        getInstance().reward(taskId, new RewardListener() {
            @Override
            public void onSuccess(RewardResult rewardResult) {
                if (callback != null) {
                    callback.onReward(rewardResult, false);
                    // With a callback, the success dialog and clearing the video completion time
                    // happen only on the "success" status; other statuses go to the callback
                    // alone.
                    if (TextUtils.equals(rewardResult.getStatus(), "success")) {
                        showAcceptPriceCompletedDialog(rewardResult.getMessage(), context);
                        AppPreferences.getInstance().setVideoAdTaskCompletedTime(0l);
                    }
                } else {
                    // Without a callback (the video ad path), the result is parked in
                    // isVideoReward and mRewardResult so showTipsDialogIfNeeded can show it on the
                    // next screen.
                    if (TASK_ID_VIDEO.equals(taskId)) {//13
                        isVideoReward = true;
                        mRewardResult = rewardResult;
                        // Zero clears the stored completion time after a granted video reward; a
                        // failure stores the current time instead.
                        AppPreferences.getInstance().setVideoAdTaskCompletedTime(0l);
                        trackVideoAdReward(String.valueOf(bean), taskId);
                    } else if (TASK_ID_BANNER_VIDEO.equals(taskId)) {
                        if (rewardResult != null) {
                            String message = rewardResult.getMessage();
                            // The banner reward amount is taken as the text after the first "+";
                            // for example "reward+20" tracks "20". Messages without "+" are not
                            // tracked.
                            if (message != null && message.contains("+")) {
                                try {
                                    String[] split = message.split("\\+");
                                    if (split.length > 1) {
                                        trackVideoAdReward(split[1], taskId);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                try {
                    // The server error code is read from the ApiError cause; a null error or a
                    // cause of another type lands in the catch below and is handled as a generic
                    // failure.
                    final ApiError apiError = (ApiError) error.getCause();
                    String errorCode = apiError.getErrorCode();
                    Logger.debug("byron: errorCode = " + errorCode);
                    if (callback != null) {
                        // Codes 6000 and 5000 get their own text, 5003 asks the user to confirm
                        // first, and any other code is passed to the callback as a plain failure.
                        if ("6000".equals(errorCode)) {
                            showErrorDialog(context.getResources().getString(R.string.task_reward_error_fast), false, context);
                        } else if ("5000".equals(errorCode)) {
                            showErrorDialog(context.getResources().getString(R.string.task_reward_error_reward), false, context);
                        } else if ("5003".equals(errorCode)) {
                            DialogUtils.showDialog(context, new BasePrivacyDialog.ConfirmListener() {
                                @Override
                                public void confirm(boolean isPositive) {
                                    // isShow is true only after the 5003 dialog is confirmed,
                                    // whichever button was pressed.
                                    callback.onReward(null, true);
                                }
                            });
                        } else {
                            callback.onReward(null, false);
                        }
                    } else if (TASK_ID_VIDEO.equals(taskId)) {
                        // Errors on the video path are stored and shown later by
                        // showTipsDialogIfNeeded; a null code there shows the generic error text.
                        isVideoRewardError = true;
                        videoErrorCode = errorCode;
                        AppPreferences.getInstance().setVideoAdTaskCompletedTime(System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onReward(null, false);
                    } else if (TASK_ID_VIDEO.equals(taskId)) {
                        isVideoRewardError = true;
                        AppPreferences.getInstance().setVideoAdTaskCompletedTime(System.currentTimeMillis());
                    }
                }
            }
        });
    }

    /**
     * 领取任务奖励
     */
    public void reward(String taskId, final RewardListener listener) {
        Request<RewardResult> request = new RewardPostRequest(taskId, new Response.Listener<RewardResult>() {
            @Override
            public void onResponse(RewardResult rewardResult) {
                if (listener != null) {
                    if (rewardResult != null) {
                        listener.onSuccess(rewardResult);
                    } else {
                        listener.onFailure(null);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
        // Tagged so destroy() can cancel pending claims; sign-in requests use a different tag and
        // are not cancelled there.
        request.setTag(TAG_REWARD);
        RequestQueueManager.getInstance().add(request);
    }

    private void trackVideoAdReward(String rewardNo, String pid) {
        try {
            JSONObject properties = new JSONObject();
            // The pid picks the label: the video task id, the banner task id, or any other value
            // (sign-in passes "0") for the sign-in label.
            properties.put("click_position", TASK_ID_VIDEO.equals(pid) ? "福利中心-花样领咚豆" : (TASK_ID_BANNER_VIDEO.equals(pid) ? "我的书架-最近在追" : "福利中心-每日签到"));
            properties.put("reward_quantity", rewardNo);
            AnalyticsTracker.getInstance().track("AD_Rewarded", properties);
        } catch (Exception e) {
        }
    }


    public interface Callback {
        public void onReward(RewardResult rewardResult, boolean isShow);
    }

    public interface RewardListener {
        public void onSuccess(RewardResult rewardResult);

        public void onFailure(VolleyError error);
    }

    public interface TaskListListener {
        public void onSuccess(TaskResult taskResult);

        public void onFailure(VolleyError error);
    }

    /**
     * 显示领取成功提示
     */
    public void showAcceptPriceCompletedDialog(String message, Activity activity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The message must contain "+"; the amount after it fills the "count" argument, so "xx+10"
        // shows 10.
        String[] split = message.split("\\+");
        if (split.length < 2) {
            return;
        }
        TaskPromptDialog promptDialog = new TaskPromptDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_title", true);
        bundle.putString("count", split[1]);

        promptDialog.setArguments(bundle);
        promptDialog.setCancelable(false);
        // The dialog is only shown when there is an activity; without one it is built and then
        // dropped.
        if (activity != null) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(promptDialog, "task_accept_dialog");
            beginTransaction.commitAllowingStateLoss();

            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }

            // Closes itself after 2000 ms; release() removes these pending dismissals.
            mHandler.postDelayed(() -> promptDialog.dismissAllowingStateLoss(), 2000);
        }
    }

    /**
     * 打开链接
     */
    public void startActivity(String fromUrl, Context context) {
        if (TextUtils.isEmpty(fromUrl)) {
            return;
        }
        // No component or action is set; the system resolves the target from the URI alone.
        Intent intent = new Intent();
        intent.setData(Uri.parse(fromUrl));
        context.startActivity(intent);
    }

    /**
     * 开启阅读页
     */
    public void startViewer(int titleNo, String taskName, Context context) {
        Logger.debug("byron: startViewer(): taskName = " + taskName);
        ForwardType forwardTypeReportType = ForwardType.TASK_ITEM;
        // ForwardType.TASK_ITEM is a shared enum constant, so the module set here stays until the
        // next call changes it.
        forwardTypeReportType.setGetForwardModule(context.getResources().getString(R.string.task_statistic_prefix) + taskName);
        WebtoonViewerActivity.launch(context, titleNo, 0, false, forwardTypeReportType, false);
    }

    /**
     * 终止发送请求
     */
    public void destroy() {
        RequestQueueManager.getInstance().cancelAll(TAG_GET_TASK_LIST);
        RequestQueueManager.getInstance().cancelAll(TAG_REWARD);
    }

    /**
     * 发送任务完成事件
     */
    public void sendTaskCompleteEvent(TaskResult.Task task) {
        Logger.debug("byron: sendDailyTaskCompleteEvent()");
        if (task.isFinished()) {
            return;
        }
        if (needSend(task.getTaskId())) {
            //true，表示第一次完成任务
            boolean bool = AppPreferences.getInstance().getBoolean("key_complete_task", true);
            TaskResult.MissionComplete missionComplete = new TaskResult.MissionComplete();
            missionComplete.setMission_form("非活动任务");
            missionComplete.set$is_first_time(bool);
            missionComplete.setMission_type(task.getEventType());
            missionComplete.setMission_name(task.getName());
            missionComplete.setMission_complete_count(task.getCompletedCount());
            missionComplete.setMission_complete_date(task.getEventDay());
            Analytics.logObject(missionComplete);
            if (bool) {
                AppPreferences.getInstance().putBoolean2("key_complete_task", false);
            }
            // Recorded after sending so that needSend suppresses repeats for this user.
            saveTaskTrackInfo(task.getTaskId());
        }
    }

    /**
     * 参与任务
     */
    public void sendJoinTaskEvent(TaskResult.Task task) {
        boolean bool = AppPreferences.getInstance().getBoolean("key_join_task", true);
        JoinTask joinTask = new JoinTask();
        joinTask.setMission_form("非活动任务");
        joinTask.set$is_first_time(bool);
        joinTask.setMission_type(task.getEventType());
        joinTask.setMission_name(task.getName());
        joinTask.setMission_reward("咚豆");
        joinTask.setMission_complete_date(task.getEventDay());
        joinTask.setMission_rewardNo(task.getAward());
        Analytics.logObject(joinTask);
        if (bool) {
            AppPreferences.getInstance().putBoolean2("key_join_task", false);
        }
    }

    /**
     * 参与签到任务
     */
    public void sendSignInJoinTaskEvent(int award, int signInCount) {
        JoinTask joinTask = new JoinTask();
        joinTask.setMission_form("非活动任务");
        joinTask.setMission_type("签到任务");
        joinTask.setMission_name("每日签到");
        joinTask.setMission_reward("咚豆");
        joinTask.setMission_rewardNo(award);
        joinTask.setMission_complete_date(signInCount);
        Analytics.logObject(joinTask);
    }

    /**
     * 完成签到任务
     */
    public void sendSignInTaskCompleteEvent(int continuousSignCount, int autoSignInCount) {
        TaskResult.MissionComplete missionComplete = new TaskResult.MissionComplete();
        missionComplete.setMission_form("非活动任务");
        missionComplete.setMission_type("签到任务");
        missionComplete.setMission_name("每日签到");
        missionComplete.setMission_complete_count(continuousSignCount);
        missionComplete.setMission_complete_date(autoSignInCount);
        Analytics.logObject(missionComplete);
    }

    /**
     * 发送所有任务完成事件。
     */
    public void sendAllTaskCompleteEvent(TaskResult taskResult) {
        try {
            List<TaskResult.Task> daily = taskResult.getDaily();
            for (TaskResult.Task task : daily) {
                if (task.isCompleted()) {
                    sendTaskCompleteEvent(task);
                }
            }

            TaskResult.NewUser newUser = taskResult.getNewUser();
            if (newUser != null) {
                List<TaskResult.NewUserTask> day = newUser.getDay();
                if (!ListUtils.isEmpty(day)) {
                    for (int i = 0; i < day.size(); i++) {
                        List<TaskResult.Task> taskData = day.get(i).getTaskData();
                        if (!ListUtils.isEmpty(taskData)) {
                            for (int j = 0; j < taskData.size(); j++) {
                                TaskResult.Task task = taskData.get(j);
                                if (task.isCurrent() && task.isCompleted()) {
                                    getInstance().sendTaskCompleteEvent(task);
                                }
                            }
                        }
                    }
                }

                List<TaskResult.Task> week = newUser.getWeek();
                if (!ListUtils.isEmpty(week)) {
                    for (int i = 0; i < week.size(); i++) {
                        TaskResult.Task task = week.get(i);
                        if (task.isCompleted()) {
                            getInstance().sendTaskCompleteEvent(task);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("byron: " + e);
        }
    }

    /**
     * 保存任务跟踪辅助字段
     *
     * @param taskId 任务Id
     **/

    private void saveTaskTrackInfo(int taskId) {
        String strTaskId = String.valueOf(taskId);
        String userId = getUserId();
        // getUserId never returns null, so this guard never exits early.
        if (userId == null) {
            return;
        }
        Map map;
        String str;
        Map oldMap = getTaskTrackInfo();
        if (oldMap != null) {
            str = (String) oldMap.get(userId);
            if (!TextUtils.isEmpty(str)) {
                if (!Arrays.asList(str.split(",")).contains(strTaskId)) {
                    str = str + "," + strTaskId;
                    oldMap.put(userId, str);
                }
            } else {
                oldMap.put(userId, strTaskId);
            }
            map = oldMap;
        } else {
            map = new HashMap();
            map.put(userId, strTaskId);
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        AppPreferences.getInstance().saveCompleteTaskJson(gson.toJson(map));
    }

    /**
     * 打点:重复日任务同玩家重复进行只打点一次
     */
    private boolean needSend(int taskId) {
        Logger.debug("byron: needSend(): id = " + taskId);
        String strTaskId = String.valueOf(taskId);
        Map<String, String> taskTrackInfo = getTaskTrackInfo();
        if (taskTrackInfo != null) {
            String s = taskTrackInfo.get(getUserId());
            Logger.debug("byron: needSend(): s = " + s);
            if (!TextUtils.isEmpty(s)) {
                List<String> list = Arrays.asList(s.split(","));
                return !list.contains(strTaskId);
            } else {
                return true;
            }
        } else {
            Logger.debug("byron: task map == null.");
            return true;
        }
    }

    /**
     * 获取任务跟踪辅助字段
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> getTaskTrackInfo() {
        String str = AppPreferences.getInstance().getCompleteTaskJson();
        Logger.debug("byron: getTaskTrackInfo(): str = " + str);
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(str, type);
        }
        return null;
    }

    /**
     * 获取用户id
     *
     * @return userId 有效的用户Id为登录用户Id，无有效用户登录，使用"unknown"
     */
    private String getUserId() {
        String userId = NO_LOGIN_USER;
        if (LoginManager.isLoggedIn()) {
            UserSession userSession = UserSession.getInstance();
            String id = userSession.getUserId();
            if (!TextUtils.isEmpty(id)) {
                userId = id;
            }
        }
        return userId;
    }

    /**
     * 移除阅读时长相关任务事件
     */
    public void removeAllReadTimeTaskEvent() {
        try {
            Map<String, String> taskTrackInfo = getTaskTrackInfo();
            if (taskTrackInfo != null) {
                for (Map.Entry<String, String> entry : taskTrackInfo.entrySet()) {
                    String s = entry.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        String[] split = s.split(",");
                        List<String> list = new ArrayList<>(Arrays.asList(split));
                        //倒序删除
                        for (int i = list.size() - 1; i >= 0; i--) {
                            String id = list.get(i);
                            if (!TextUtils.isEmpty(id)) {
                                if (isDaily(Integer.parseInt(id))) {
                                    list.remove(id);
                                }
                            }
                        }
                        // Emptied lists are stored as "", which needSend treats as "send".
                        String values = listToString(list);
                        taskTrackInfo.put(entry.getKey(), values);
                    }
                }
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                AppPreferences.getInstance().saveCompleteTaskJson(gson.toJson(taskTrackInfo));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches only the daily list of the last fetched result; new-user tasks are never treated as
     * daily.
     */
    private boolean isDaily(int taskId) {
        List<TaskResult.Task> daily = taskResult.getDaily();
        for (int i = 0; i < daily.size(); i++) {
            TaskResult.Task task = daily.get(i);
            if (task.getTaskId() == taskId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除未登录用户阅读时长相关任务事件
     */
    public void removeNoLoginReadTimeTaskEvent() {
        try {
            List<TaskResult.Task> daily = taskResult.getDaily();
            Map<String, String> taskTrackInfo = getTaskTrackInfo();
            if (taskTrackInfo != null) {
                String s = taskTrackInfo.get(NO_LOGIN_USER);
                Logger.debug("byron: removeNoLoginReadTimeTaskEvent(): s = " + s);
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split(",");
                    List<String> list = new ArrayList<>(Arrays.asList(split));
                    list.remove("3");
                    for (int i = 0; i < daily.size(); i++) {
                        TaskResult.Task task = daily.get(i);
                        Logger.debug("byron: removeNoLoginReadTimeTaskEvent(): " + String.valueOf(task.getTaskId()));
                        list.remove(String.valueOf(task.getTaskId()));
                    }
                    String values = listToString(list);
                    taskTrackInfo.put(NO_LOGIN_USER, values);
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    AppPreferences.getInstance().saveCompleteTaskJson(gson.toJson(taskTrackInfo));
                }
            }
        } catch (Exception e) {
        }
    }

    private String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 进行签到并且得到奖励
     */
    public void goSignIn(String awardSignIn, final Callback callback, final Activity activity, boolean isDoubleAward, int signBean) {

        Request<RewardResult> request = new SignInPostRequest(awardSignIn, new Response.Listener<RewardResult>() {

            @Override
            public void onResponse(RewardResult rewardResult) {
                if (rewardResult != null && TextUtils.equals(rewardResult.getStatus(), "success")) {
                    if ("2".equals(awardSignIn)) {
                        // Tracks twice the base beans on the doubled path, for example 10 beans
                        // logs "20".
                        trackVideoAdReward(String.valueOf(signBean * 2), "0");
                    }
                    if (callback != null) {
                        callback.onReward(rewardResult, false);
                    } else if ("1".equals(awardSignIn) && isDoubleAward) {
                        if (!TextUtils.isEmpty(rewardResult.getMessage())) {
                            showAcceptPriceCompletedDialog(rewardResult.getMessage(), activity);
                        }
                    } else {
                        isVideoReward = true;
                        mRewardResult = rewardResult;
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    final ApiError apiError = (ApiError) error.getCause();
                    String errorCode = apiError.getErrorCode();
                    Logger.debug("byron: errorCode = " + errorCode);
                    if ("6000".equals(errorCode)) {
                        showErrorDialog(activity.getResources().getString(R.string.task_reward_error_fast), false, activity);
                    } else if ("5000".equals(errorCode)) {//5000
                        showErrorDialog(activity.getResources().getString(R.string.task_reward_sign_error_normal), false, activity);
                    }
                } catch (Exception e) {

                }
            }

        });
        // This tag is not cancelled by destroy().
        request.setTag("ViewerActivity");
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * 是否已领取看广告待免奖励
     */
    public boolean isAccAdvReward() {
        return isAccAdvReward;
    }

    /**
     * 设置看广告待免奖励状态
     */
    public void setAccAdvReward(boolean accAdvReward) {
        isAccAdvReward = accAdvReward;
    }

    /**
     * 提示弹出窗
     */
    public void showTipsDialogIfNeeded(Activity activity) {
        getInstance().setOnSignCallBack((aBoolean, anInt) -> {
            if (aBoolean) {
                goSignIn("1", null, activity, true, anInt);
            }
        });
        if (isVideoReward) {//是否看视频领取成功
            if (mRewardResult != null && TextUtils.equals(mRewardResult.getStatus(), "success")) {
                showAcceptPriceCompletedDialog(mRewardResult.getMessage(), activity);
            }
        }

        if (isVideoRewardError) {
            if (!TextUtils.isEmpty(videoErrorCode)) {
                if ("6000".equals(videoErrorCode)) {//6000
                    showErrorDialog(activity.getResources().getString(R.string.task_reward_error_fast), false, activity);
                } else if ("5000".equals(videoErrorCode)) {//5000
                    showErrorDialog(activity.getResources().getString(R.string.task_reward_error_reward), false, activity);
                }
            } else {
                showErrorDialog(activity.getResources().getString(R.string.task_reward_error_normal), false, activity);
            }
        }

        isVideoRewardError = false;
        isVideoReward = false;
    }

    /**
     * 观看视频
     */
    public void watchingVideo(Activity context, int rewardType, String pid, TaskStatistics statistics) {
        // bean is 0 on this path; the reward types using statistics do not read it.
        watchingVideo(context, rewardType, pid, statistics, 0);
    }

    /**
     * statistics is null here, so the wait-free and viewer reward types end at their null check.
     */
    public void watchingVideo(Activity context, int rewardType, String pid, int bean) {
        watchingVideo(context, rewardType, pid, null, bean);
    }

    /**
     * Destroys any earlier loader so one ad is loaded at a time. The type, statistics and bean are
     * stored before loading because the listener reads them back from the singleton.
     */
    public void watchingVideo(Activity context, int rewardType, String pid, TaskStatistics statistics, int bean) {
        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
        }
        this.rewardType = rewardType;
        this.statistics = statistics;
        this.bean = bean;
        MsAdSlot.Builder adSlotBuilder = new MsAdSlot.Builder();
        adSlotBuilder.setPid(pid);
        rewardVideoLoader = new RewardVideoLoader(context, adSlotBuilder.build(), new MyRewardVideoAdListener(context));
        rewardVideoLoader.loadAd();
    }

    /**
     * 看广告待免
     */
    private void accAdvSuccess(TaskStatistics statistics) {
        if (statistics == null) {
            return;
        }
        ServiceFactory.createService(AccAdvApi.class).getAccAdv(statistics.getTitleNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBaseResponse -> {
                    if (rxBaseResponse != null && rxBaseResponse.getMessage() != null) {
                        AccAdvResult result = rxBaseResponse.getMessage().getResult();
                        if (result != null && "成功".equals(result.getMessage())) {
                            setAccAdvReward(true);
                            trackAccAdvReward(statistics);
                        }
                    }
                }, throwable -> {
                    Log.d("byron", "byron", throwable);
                });
    }

    /**
     * 看广告待免埋点
     */
    private void trackAccAdvReward(TaskStatistics statistics) {
        if (statistics == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("click_position", statistics.getClick_position());
            object.put("titleNo", statistics.getTitleNo());
            object.put("category", statistics.getCategory());
            object.put("serial_status", statistics.getSerial_status());
            object.put("episode_name", statistics.getEpisode_name());
            object.put("episodeNo", statistics.getEpisodeNo());

            AnalyticsTracker.getInstance().track("AD_CountdownCompleted", object);
        } catch (Exception e) {
        }
    }

    /**
     * 阅读页看广告奖励
     */
    private void viewerAdvSuccess(TaskStatistics statistics) {
        if (statistics == null) {
            return;
        }
        ServiceFactory.createService(AccAdvApi.class).getWatchAdv(statistics.getTitleNo(), statistics.getEpisodeNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBaseResponse -> {
                    if (rxBaseResponse != null && rxBaseResponse.getMessage() != null) {
                        AccAdvResult result = rxBaseResponse.getMessage().getResult();
                        // Success here is code 200; the reward amount follows the "+" in the
                        // message, as in "bean+5".
                        if (result != null && 200 == result.getCode()) {
                            String message = result.getMessage();
                            if (message != null && message.contains("+")) {
                                try {
                                    String[] split = message.split("\\+");
                                    if (split.length > 1) {
                                        trackViewerAdvReward(statistics, split[1]);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }, throwable -> {
                    Log.d("byron", "byron", throwable);
                });
    }

    private void trackViewerAdvReward(TaskStatistics statistics, String rewardNo) {
        if (statistics == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("click_position", "viewer");
            object.put("reward_quantity", rewardNo);

            AnalyticsTracker.getInstance().track("AD_Rewarded", object);
        } catch (Exception e) {
        }
    }
}
