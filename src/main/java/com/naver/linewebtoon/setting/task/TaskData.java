package com.naver.linewebtoon.setting.task;

import com.naver.linewebtoon.setting.model.bean.TaskDalvoLix;

import java.util.List;

/**
 * One row of the task list. Only the field that matches taskType is set.
 */
public class TaskData {
    /**
     * These values are also RecyclerView view types, so each must be distinct; changing a value
     * changes which holder the adapter creates.
     */
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE_TASK = 1;
    public static final int ITEM_TYPE_BANNER = 2;
    public static final int ITEM_TYPE_SIGN_IN = 3;
    public static final int ITEM_TYPE_TASK_NEW = 4; // 新人task
    public static final int ITEM_TYPE_SIGN_IN_NEW = 5; // 新人签到
    public static final int ITEM_TYPE_TITLE_NEW = 6; // 新人title
    public static final int ITEM_TYPE_RECHARGE = 7; // 充值
    public static final int ITEM_TYPE_NEW_USER = 8; // 新人一周任务
    public static final int ITEM_TYPE_NEW_USER_WEEK = 9; // 新人一周任务
    public static final int ITEM_TYPE_BOTTOM_BLANK_VIEW = 10; // bottom view
    public static final int ITEM_TYPE_MONTH_TICKET = 11; // monthly ticket
    public static final int ITEM_TYPE_MONTH_TICKET_NEW = 12; // monthly ticket

    /**
     * Chooses both the layout and which field below is read.
     */
    public int taskType;
    public TaskResult.Task task;
    public TaskBanner banner;
    public List<TaskResult.SignInTask> signInTask;
    public String title;
    public TaskResult.SignInTarget signInTarget;
    public TaskResult.TaskMidBanner taskActivity;
    public TaskResult.NewUser newUserTask;
    public TaskDalvoLix garrevio;
}
