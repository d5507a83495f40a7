package com.naver.linewebtoon.setting.task;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppPreferences;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a flat list of rows from a TaskResult; each row's taskType is its RecyclerView view type
 * and chooses the holder and layout.
 */
public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaskData> mData;

    private TaskFragment.PageRefreshListener mRefreshListener;

    private void addAdTask(TaskResult result) {
        // Ad tasks are left out entirely in teen mode.
        if (AppPreferences.getInstance().isTeenModel()) return;
        List<TaskResult.Task> adTask = result.getAdTask();
        if (adTask == null || adTask.size() <= 0) return;

        TaskData taskTitleData = new TaskData();
        if (TaskManager.getInstance().isNewUser()) {
            taskTitleData.taskType = TaskData.ITEM_TYPE_TITLE_NEW;
        } else {
            taskTitleData.taskType = TaskData.ITEM_TYPE_TITLE;
        }
        taskTitleData.title = "花样领咚豆";
        mData.add(taskTitleData);

        // The *_NEW row types switch to the alternate layouts used for new users.
        for (int i = 0; i < adTask.size(); i++) {
            TaskResult.Task task = adTask.get(i);
            TaskData taskData = new TaskData();
            if (TaskManager.getInstance().isNewUser()) {
                taskData.taskType = TaskData.ITEM_TYPE_TASK_NEW;
            } else {
                taskData.taskType = TaskData.ITEM_TYPE_TASK;
            }
            taskData.task = task;
            // Ad tasks are marked as not first-time tasks, the same as daily tasks.
            task.setFirst(false);
            mData.add(taskData);
            Logger.info("byron: add daily task " + task.getName());
        }
    }

    private void addBanner(TaskResult result) {
        String banner = result.getBanner();
        if (!TextUtils.isEmpty(banner)) {
            TaskData taskData = new TaskData();
            taskData.taskType = TaskData.ITEM_TYPE_BANNER;
            taskData.banner = new TaskBanner();
            taskData.banner.bannerUrl = banner;
            if (!TextUtils.isEmpty(result.getHelp())) {
                taskData.banner.rule = result.getHelp();
            }
            Logger.info("byron: add banner = " + taskData.banner);
            mData.add(taskData);
        }
    }

    private void addBottomBlankView(TaskResult result) {
        if (result.isNewUser()) {
            TaskData taskData = new TaskData();
            taskData.taskType = TaskData.ITEM_TYPE_BOTTOM_BLANK_VIEW;
            mData.add(taskData);
        }
    }

    private void addDailyTask(TaskResult result) {
        List<TaskResult.Task> daily = result.getDaily();
        if (daily == null || daily.size() <= 0) return;

        TaskData taskTitleData = new TaskData();
        if (TaskManager.getInstance().isNewUser()) {
            taskTitleData.taskType = TaskData.ITEM_TYPE_TITLE_NEW;
        } else {
            taskTitleData.taskType = TaskData.ITEM_TYPE_TITLE;
        }
        taskTitleData.title = "每日福利";
        mData.add(taskTitleData);

        for (int i = 0; i < daily.size(); i++) {
            TaskResult.Task task = daily.get(i);
            TaskData taskData = new TaskData();
            if (TaskManager.getInstance().isNewUser()) {
                taskData.taskType = TaskData.ITEM_TYPE_TASK_NEW;
                // Only in the new-user layout is the last daily task flagged, so its row can be
                // styled as the end of the list.
                if (i == daily.size() - 1) {
                    task.setLastestItem(true);
                }
            } else {
                taskData.taskType = TaskData.ITEM_TYPE_TASK;
            }
            taskData.task = task;
            task.setFirst(false);
            mData.add(taskData);
            Logger.info("byron: add daily task " + task.getName());
        }
    }

    private void addFirstTask(TaskResult result) {
        List<TaskResult.Task> first = result.getFirst();
        if (first == null || first.size() <= 0) return;

        TaskData taskTitleData = new TaskData();
        // First-time tasks always use the plain title and task types, whatever the new-user state.
        taskTitleData.taskType = TaskData.ITEM_TYPE_TITLE;
        taskTitleData.title = "萌新福利";
        mData.add(taskTitleData);

        for (int i = 0; i < first.size(); i++) {
            TaskResult.Task task = first.get(i);
            TaskData taskData = new TaskData();
            taskData.taskType = TaskData.ITEM_TYPE_TASK;
            taskData.task = task;
            task.setFirst(true);
            mData.add(taskData);
            Logger.info("byron: add first task " + task.getName());
        }
    }

    private void addDalvoLix(TaskResult result) {
        if (result.getGarrevio() != null) {
            TaskData taskData = new TaskData();
            if (result.isNewUser()) {
                taskData.taskType = TaskData.ITEM_TYPE_MONTH_TICKET_NEW;
            } else {
                taskData.taskType = TaskData.ITEM_TYPE_MONTH_TICKET;
            }
            taskData.garrevio = result.getGarrevio();
            mData.add(taskData);
        }
    }

    private void addNewUser(TaskResult result) {
        TaskResult.NewUser newUser = result.getNewUser();
        // Both the NewUser block and the isNewUser flag are required; the header row comes first,
        // then one row for each week task.
        if (newUser == null || !result.isNewUser()) return;

        TaskData taskDataNewUser = new TaskData();
        taskDataNewUser.taskType = TaskData.ITEM_TYPE_NEW_USER;
        taskDataNewUser.newUserTask = newUser;
        mData.add(taskDataNewUser);
        List<TaskResult.Task> week = newUser.getWeek();
        if (!ListUtils.isEmpty(week)) {
            for (int i = 0; i < week.size(); i++) {
                TaskResult.Task task = week.get(i);
                TaskData taskData = new TaskData();
                taskData.taskType = TaskData.ITEM_TYPE_NEW_USER_WEEK;
                taskData.task = task;
                mData.add(taskData);
            }
        }
    }

    private void addRecharge(TaskResult result) {
        // The recharge row needs an image URL, a target and the new-user state; if any is missing
        // the row is skipped.
        if (result.getActivity() != null && !TextUtils.isEmpty(result.getActivity().getImageUrl()) && !TextUtils.isEmpty(result.getActivity().getTarget()) && TaskManager.getInstance().isNewUser()) {
            TaskData rechargeTaskData = new TaskData();
            rechargeTaskData.taskActivity = result.getActivity();
            rechargeTaskData.taskType = TaskData.ITEM_TYPE_RECHARGE;
            mData.add(rechargeTaskData);
        }
    }

    private void addSignIn(TaskResult result) {
        List<TaskResult.SignInTask> signIn = result.getSignIn();
        if (signIn == null || signIn.size() <= 0) return;

        TaskData taskData = new TaskData();
        if (TaskManager.getInstance().isNewUser()) {
            taskData.taskType = TaskData.ITEM_TYPE_SIGN_IN_NEW;
        } else {
            taskData.taskType = TaskData.ITEM_TYPE_SIGN_IN;
        }
        taskData.signInTask = signIn;
        taskData.signInTarget = result.getSignInTarget();
        mData.add(taskData);
        Logger.info("byron: add sign in size = " + taskData.signInTask.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions or missing data return -1, a type that onCreateViewHolder does
        // not handle.
        if (mData != null && position >= 0 && position < mData.size()) {
            return mData.get(position).taskType;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        Logger.info("byron: itemViewType = " + itemViewType + "; position = " + position);
        // Every handled type must match the holder class made in onCreateViewHolder, or the cast
        // fails. The bottom blank row is never bound.
        TaskData taskData = mData.get(position);
        switch (itemViewType) {
            case TaskData.ITEM_TYPE_TITLE:
            case TaskData.ITEM_TYPE_TITLE_NEW:
                ((TaskTitleViewHolder) holder).onBind(taskData.title);
                break;
            case TaskData.ITEM_TYPE_TASK:
            case TaskData.ITEM_TYPE_TASK_NEW:
            case TaskData.ITEM_TYPE_NEW_USER_WEEK:
                ((TaskViewHolder) holder).onBind(taskData.task);
                break;
            case TaskData.ITEM_TYPE_BANNER:
                ((TaskBannerViewHolder) holder).onBind(taskData);
                break;
            case TaskData.ITEM_TYPE_SIGN_IN:
            case TaskData.ITEM_TYPE_SIGN_IN_NEW:
                ((TaskSignInViewHolder) holder).onBind(taskData.signInTask);
                break;
            case TaskData.ITEM_TYPE_RECHARGE:
                ((TaskRechargeViewHolder) holder).onBind(taskData.taskActivity);
                break;
            case TaskData.ITEM_TYPE_NEW_USER:
                ((TaskNewUserViewHolder) holder).onBind(taskData.newUserTask);
                break;
            case TaskData.ITEM_TYPE_MONTH_TICKET:
            case TaskData.ITEM_TYPE_MONTH_TICKET_NEW:
                ((TaskDalvoLixHolder) holder).onBind(taskData.garrevio);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Title, task, sign-in and month-ticket types each have a *_NEW version that uses a
        // different layout.
        switch (viewType) {
            case TaskData.ITEM_TYPE_TITLE:
                return new TaskTitleViewHolder(R.layout.task_title_view_holder, parent);
            case TaskData.ITEM_TYPE_TASK:
                return new TaskViewHolder(R.layout.task_item_view_layout, parent, mRefreshListener);
            case TaskData.ITEM_TYPE_BANNER:
                return new TaskBannerViewHolder(R.layout.task_banner_layout, parent);
            case TaskData.ITEM_TYPE_SIGN_IN:
                return new TaskSignInViewHolder(R.layout.task_sign_in_layout, parent);
            case TaskData.ITEM_TYPE_TITLE_NEW:
                return new TaskTitleViewHolder(R.layout.new_task_title_view_holder, parent);
            case TaskData.ITEM_TYPE_SIGN_IN_NEW:
                return new TaskSignInViewHolder(R.layout.new_task_sign_in_layout, parent);
            case TaskData.ITEM_TYPE_RECHARGE:
                return new TaskRechargeViewHolder(R.layout.task_recharge_layout, parent);
            case TaskData.ITEM_TYPE_NEW_USER:
                return new TaskNewUserViewHolder(R.layout.task_new_user_layout, parent, mRefreshListener);
            case TaskData.ITEM_TYPE_TASK_NEW:
            case TaskData.ITEM_TYPE_NEW_USER_WEEK:
                return new TaskViewHolder(R.layout.new_task_item_view_layout, parent, mRefreshListener);
            case TaskData.ITEM_TYPE_BOTTOM_BLANK_VIEW:
                return new TaskBottomBlankViewHolder(R.layout.task_bottom_blank_view, parent);
            case TaskData.ITEM_TYPE_MONTH_TICKET:
                return new TaskDalvoLixHolder(R.layout.task_month_ticket, parent);
            case TaskData.ITEM_TYPE_MONTH_TICKET_NEW:
                return new TaskDalvoLixHolder(R.layout.task_month_ticket_new, parent);
        }
        return null;
    }

    /**
     * A null result keeps the old rows. The call order sets the row order on screen: banner,
     * sign-in, new user, recharge, month ticket, ad, first, daily, bottom blank. Callers must
     * notify the adapter afterwards.
     */
    public void setData(TaskResult result) {
        if (result != null) {
            Logger.info("byron: result = " + result);
            mData = new ArrayList<>();
            addBanner(result);
            addSignIn(result);
            addNewUser(result);
            addRecharge(result);
            addDalvoLix(result);
            addAdTask(result);
            addFirstTask(result);
            addDailyTask(result);
            addBottomBlankView(result);
            Logger.info("byron: data size = " + mData.size());
        }
    }

    @Override
    public int getItemCount() {
        // Before setData has run, the list is empty rather than null.
        return mData == null ? 0 : mData.size();
    }

    public void setPageRefreshListener(TaskFragment.PageRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }
}
