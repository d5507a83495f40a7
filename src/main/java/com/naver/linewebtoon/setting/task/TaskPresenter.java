package com.naver.linewebtoon.setting.task;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.push.PushNotificationHelper;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;
import com.naver.linewebtoon.setting.model.bean.MemberResult;

import java.util.List;

import app.adv.api.MemberApi;
import app.session.AppPreferences;
import app.session.ReadProgressTracker;
import app.session.UserSession;
import logging.Logger;

public class TaskPresenter implements ITaskPresenter {

    private static final String TAG = "TaskPresenter";

    private ITaskView mView;

    public TaskPresenter(ITaskView view) {
        mView = view;
    }

    /**
     * The sync runs even when the view is gone. Any exception while deriving task state is
     * reported to the view as a null result, which is the same as a failed load.
     */
    private void handleData(TaskResult result, ITaskView view) {
        DailyTaskUtil.sync();
        if (view == null) {
            return;
        }
        try {
            TaskResult data = parseData(result);
            view.onLoadTaskResult(data);
        } catch (Exception e) {
            view.onLoadTaskResult(null);
        }
    }

    /**
     * 广告福利
     */
    private void parseAdTask(TaskResult result) {
        List<TaskResult.Task> adTask = result.getAdTask();
        if (!ListUtils.isEmpty(adTask)) {
            TaskResult.Task adTaskItem = adTask.get(0);
            adTaskItem.setEventType("广告福利");
            long adTime = AppPreferences.getInstance().getVideoAdTaskCompletedTime();
            adTaskItem.setCompletedCount(adTaskItem.getProgress());
            int completedCount = adTaskItem.getCompletedCount();
            // A video ad finished today adds one to the server count and marks the task completed.
            if (DateUtils.isToday(adTime)) {
                completedCount++;
                adTaskItem.setCompleted(true);
                adTaskItem.setCompletedCount(completedCount);
            }
            // Progress is count over frequency, for example 1 of 3 gives 0.33. A frequency of 0 or
            // a reached count shows as full.
            if (completedCount < adTaskItem.getFrequency() && adTaskItem.getFrequency() != 0) {
                adTaskItem.setProgressFloat(1.0f * completedCount / adTaskItem.getFrequency());
            } else {
                adTaskItem.setProgressFloat(1.0f);
            }
        }
    }

    /**
     * 每日福利
     */
    private void parseDailyTask(TaskResult result, ReadProgressTracker readTracker) {
        List<TaskResult.Task> daily = result.getDaily();
        int readTime = readTracker.getReadTime();
        if (daily != null) {
            for (TaskResult.Task task : daily) {
                task.setEventType("每日福利");
                // The same local read time is applied to every daily task. Tasks the server
                // already marks finished skip the frequency check.
                task.setTime(readTime);
                if (task.isFinished()) {
                    task.setProgressFloat(1.0f);
                    task.setCompleted(true);
                    continue;
                }
                if (task.getFrequency() != 0) {
                    task.setProgressFloat(task.getTime() * 1.0f / task.getFrequency());
                }
                // A frequency of 0 or less always counts as completed here.
                if (task.getFrequency() <= readTime) {
                    task.setCompleted(true);
                }
            }
        }
    }

    private TaskResult parseData(TaskResult result) {
        MemberInfo memberInfo = UserSession.getInstance().getMemberInfo();
        ReadProgressTracker readTracker = ReadProgressTracker.getInstance();
        // Prefs are reloaded first so that every parser below sees the same fresh tracker state.
        readTracker.loadPrefs();

        parseFirstTask(memberInfo, readTracker, result.getFirst(), readTracker.isChangedMemberInfo());
        parseAdTask(result);
        parseDailyTask(result, readTracker);
        parseNewUserTask(result, readTracker);
        // Runs after all parsers, so the event sees the completion flags derived above.
        TaskManager.getInstance().sendAllTaskCompleteEvent(result);
        return result;
    }

    private void parseFirstTask(MemberInfo memberInfo, ReadProgressTracker readTracker, List<TaskResult.Task> fistTask, boolean isChangeMemberInfo) {
        if (fistTask != null) {
            for (TaskResult.Task item : fistTask) {
                // Task ids without a case keep whatever completion flag the server sent.
                switch (item.getTaskId()) {
                    // 首次登录
                    case 2:
                        item.setCompleted(readTracker.isFirstLogin());
                        break;
                    // 阅读一集
                    case 3:
                        int count = readTracker.getReadEpisodes().size();
                        item.setReadEpisodeCount(count);
                        if (item.getFrequency() != 0) {
                            item.setProgressFloat(1.0f * item.getReadEpisodeCount() / item.getFrequency());
                        }
                        if (count >= item.getFrequency()) {
                            item.setCompleted(true);
                        }
                        break;
                    // 首次追更（收藏漫画）
                    case 4:
                        item.setCompleted(readTracker.isFirstFavorite());
                        break;
                    // 完善昵称
                    case 5:
                        // A nickname change recorded by the tracker completes this task even
                        // without member info. Otherwise the nickname must be non-empty and must
                        // not start with the given prefix.
                        if (LoginManager.isLoggedIn() && (isChangeMemberInfo ||
                                (memberInfo != null &&
                                        !TextUtils.isEmpty(memberInfo.getNickname())
                                        && !memberInfo.getNickname().startsWith("\u549a\u5b9d")))) {
                            item.setCompleted(true);
                        }
                        break;
                    // 上传头像
                    case 6:
                        if (LoginManager.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getImage())) {
                            item.setCompleted(true);
                        }
                        break;
                    // 选择性别
                    case 7:
                        if (LoginManager.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getGender())
                                && !TextUtils.equals(memberInfo.getGender(), "U")) {
                            item.setCompleted(true);
                        }
                        break;
                    // 选择生日
                    case 8:
                        if (LoginManager.isLoggedIn() && memberInfo != null && !TextUtils.isEmpty(memberInfo.getBirthday())) {
                            item.setCompleted(true);
                        }
                        break;
                }
            }
        }

    }

    /**
     * 萌新七天礼
     */
    private void parseNewUserTask(TaskResult result, ReadProgressTracker readTracker) {
        TaskResult.NewUser data = result.getNewUser();
        if (data != null) {
            List<TaskResult.Task> week = data.getWeek();
            if (!ListUtils.isEmpty(week)) {
                for (int j = 0; j < week.size(); j++) {
                    TaskResult.Task task = week.get(j);
                    // Day 0 marks week tasks, which belong to no single day. Day tasks below use
                    // 1-based day numbers.
                    task.setEventDay(0);
                    task.setEventType("萌新七天礼");
                    String mode = task.getMode();
                    if ("push".equals(mode)) {
                        boolean pushEnabled = PushNotificationHelper.isPushEnabled(LineWebtoonApplication.getContext());
                        if (pushEnabled) {
                            task.setProgressFloat(1.0f);
                            task.setCompleted(true);
                        }
                    } else if ("interest".equals(mode)) {
                        boolean hasSetInterest = ReadProgressTracker.getInstance().hasSetInterest();
                        if (hasSetInterest) {
                            task.setCompleted(true);
                            task.setProgressFloat(1.0f);
                        }
                    }
                }
            }

            List<TaskResult.NewUserTask> day = data.getDay();
            if (!ListUtils.isEmpty(day)) {
                //当前天之后的都是处于未来的
                boolean isOverFutureCurrent = false;
                for (int i = 0; i < day.size(); i++) {
                    TaskResult.NewUserTask newUserTask = day.get(i);
                    boolean current = newUserTask.isCurrent();
                    List<TaskResult.Task> taskList = newUserTask.getTaskData();
                    if (current) {
                        if (!ListUtils.isEmpty(taskList)) {
                            for (int j = 0; j < taskList.size(); j++) {
                                TaskResult.Task task = taskList.get(j);
                                task.setEventDay(i + 1);
                                task.setEventType("萌新七天礼");
                                String mode = task.getMode();
                                task.setCurrent(true);
                                if ("read_count".equals(mode)) {
                                    int size = readTracker.getReadEpisodes().size();
                                    // The count is capped at the frequency, so progress never
                                    // exceeds 1. A frequency of 0 gives NaN progress, which never
                                    // reaches 1.
                                    task.setCompletedCount(Math.min(size, task.getFrequency()));
                                    task.setProgressFloat(1.0f * task.getCompletedCount() / task.getFrequency());
                                    if (task.getProgressFloat() >= 1.0f) {
                                        task.setCompleted(true);
                                    }
                                } else if ("favorite_count".equals(mode)) {
                                    int size = readTracker.getFavoriteEpisodes().size();
                                    task.setCompletedCount(Math.min(size, task.getFrequency()));
                                    task.setProgressFloat(1.0f * task.getCompletedCount() / task.getFrequency());
                                    if (task.getProgressFloat() >= 1.0f) {
                                        task.setCompleted(true);
                                    }
                                } else if ("init".equals(mode)) {
                                    // Tasks in init mode complete on the current day unless the
                                    // server already marks them finished.
                                    if (!task.isFinished()) {
                                        task.setCompleted(true);
                                        task.setProgressFloat(1.0f);
                                    }
                                }
                            }
                        }
                        isOverFutureCurrent = true;
                    } else if (isOverFutureCurrent) {
                        if (!ListUtils.isEmpty(taskList)) {
                            for (int j = 0; j < taskList.size(); j++) {
                                TaskResult.Task task = taskList.get(j);
                                task.setEventDay(i + 1);
                                task.setInTheFuture(true);
                                task.setEventType("萌新七天礼");
                            }
                        }
                    } else {
                        if (!ListUtils.isEmpty(taskList)) {
                            for (int j = 0; j < taskList.size(); j++) {
                                TaskResult.Task task = taskList.get(j);
                                task.setEventDay(i + 1);
                                task.setInThePast(true);
                                task.setEventType("萌新七天礼");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void requestTaskList() {
        TaskManager.getInstance().getTaskList(new TaskManager.TaskListListener() {
            @Override
            public void onFailure(VolleyError error) {
                Logger.verbose("rowan: VolleyError = " + error);
                if (mView != null) {
                    mView.onLoadTaskResult(null);
                }
                Logger.error(error);
            }

            @Override
            public void onSuccess(TaskResult response) {
                Logger.verbose("rowan: task info = " + response);
                if (mView != null) {
                    // Logged-in users with first-time tasks fetch member info first, so the
                    // profile checks read fresh data. A member fetch failure still shows the
                    // tasks.
                    if (needRequestMemberInfo(response)) {
                        requestMemberInfo(response, mView);
                    } else {
                        handleData(response, mView);
                    }
                }
            }
        });
    }

    public int getReadCount() {
        ReadProgressTracker.getInstance().loadPrefs();
        return ReadProgressTracker.getInstance().getReadEpisodes().size();
    }

    public int getReadTime() {
        ReadProgressTracker.getInstance().loadPrefs();
        return ReadProgressTracker.getInstance().getReadTime();
    }

    private boolean needRequestMemberInfo(TaskResult result) {
        return LoginManager.isLoggedIn() && result != null && result.getFirst() != null && result.getFirst().size() > 0;
    }

    private void requestMemberInfo(TaskResult result, ITaskView view) {
        MemberApi.fetchMemberInfo(new MemberApi.MemberCallback() {
            @Override
            public void onSuccess(MemberResult response) {
                // An empty response or one without a member saves nothing, but the tasks still show.
                if (response != null && response.getMember() != null) {
                    if (!TextUtils.isEmpty(response.getMember().getNickname())) {
                        UserSession.getInstance().setNickname(response.getMember().getNickname());
                    }
                    if (!TextUtils.isEmpty(response.getMember().getEmail())) {
                        UserSession.getInstance().setPushEmail(response.getMember().getEmail());
                    }
                    if (!TextUtils.isEmpty(response.getMember().getPhone())) {
                        // A phone number is stored as verification type 1.
                        UserSession.getInstance().setVerification(1, response.getMember().getPhone());
                    }
                    if (!TextUtils.isEmpty(response.getMember().getUserId())) {
                        UserSession.getInstance().setUserId(response.getMember().getUserId());
                    }
                    UserSession.getInstance().saveMemberInfo(response.getMember());
                }
                handleData(result, view);
            }

            @Override
            public void onFailed(VolleyError error) {
                handleData(result, view);
            }
        }, TAG);
    }
}
