/*
 * Mirrors the task home JSON as a tree of plain holders. The root keeps the sign-in days and the
 * task lists, and one Task shape serves the first-time, daily, ad and new-user week lists. NewUser
 * groups per-day task lists under NewUserTask. Fields read from the JSON have only getters, while
 * the transient fields have setters, so screen code can mark state after parsing. MissionComplete
 * goes the other way: it is filled only through setters.
 */
package com.naver.linewebtoon.setting.task;

import com.naver.linewebtoon.setting.model.bean.TaskDalvoLix;

import java.util.List;

/**
 * The task home response (api_app_task_home): sign-in calendar, first-time, daily, ad and
 * new-user tasks, with the banner, rules link and month-ticket block. Fields are the JSON keys;
 * the flags without a key (completed, current, eventDay, ...) are worked out on the device.
 */
public class TaskResult {

    private boolean newUser;
    private String banner;
    private String help;
    /**
     * One entry per day, in the order the server sends them; which entry is today is marked on the
     * device through SignInTask.setToday.
     */
    private List<SignInTask> signIn;
    private SignInTarget signInTarget;
    /**
     * first, daily and adTask all use the same Task shape. A list whose key is missing stays null
     * rather than empty, so check it before iterating.
     */
    private List<Task> first;
    private List<Task> daily;
    private List<Task> adTask;
    /**
     * Read through getNewUser(). It is not the boolean newUser above, which isNewUser() returns;
     * this field is the whole new-user task block.
     */
    private NewUser newUserTask;
    private TaskMidBanner activity;
    private TaskDalvoLix garrevio;

    public boolean isNewUser() {
        return newUser;
    }

    public String getBanner() {
        return banner;
    }

    public String getHelp() {
        return help;
    }

    public List<SignInTask> getSignIn() {
        return signIn;
    }

    public SignInTarget getSignInTarget() {
        return signInTarget;
    }

    public List<Task> getFirst() {
        return first;
    }

    public List<Task> getDaily() {
        return daily;
    }

    public List<Task> getAdTask() {
        return adTask;
    }

    public NewUser getNewUser() {
        return newUserTask;
    }

    public TaskMidBanner getActivity() {
        return activity;
    }

    public TaskDalvoLix getGarrevio() {
        return garrevio;
    }

    /**
     * One task row, shared by every task list. Only progress and finished among the JSON fields
     * have setters, so a local update can overwrite the server value without fetching again.
     */
    public static class Task {
        private int taskId;
        private String taskType;
        private String name;
        private String subTitle;
        private String mode;
        private String target;
        private int titleNo;
        /**
         * Plain ints from the JSON; a key that is missing reads as 0.
         */
        private int award;
        private int frequency;
        private int progress;
        private boolean finished;

        /**
         * Marked transient, so field-based serializers skip them. They start at false, 0 or null
         * after every parse and hold a value only after the screen sets one.
         */
        private transient float progressFloat;
        private transient boolean completed;
        private transient int completedCount;
        private transient int readEpisodeCount;
        private transient int time;
        private transient boolean current;
        private transient boolean inTheFuture;
        private transient boolean inThePast;
        /**
         * This transient flag is not the root's first list. Like lastestItem, it has a setter but
         * no getter.
         */
        private transient boolean first;
        private transient boolean lastestItem;
        private transient int eventDay;
        private transient String eventType;

        public int getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getName() {
            return name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getMode() {
            return mode;
        }

        public String getTarget() {
            return target;
        }

        public int getTitleNo() {
            return titleNo;
        }

        public int getAward() {
            return award;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getProgress() {
            return progress;
        }

        /**
         * Overwrites the value from the response, so later reads show the local value rather than
         * the server's.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public float getProgressFloat() {
            return progressFloat;
        }

        public void setProgressFloat(float progressFloat) {
            this.progressFloat = progressFloat;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public void setCompletedCount(int completedCount) {
            this.completedCount = completedCount;
        }

        public int getReadEpisodeCount() {
            return readEpisodeCount;
        }

        public void setReadEpisodeCount(int readEpisodeCount) {
            this.readEpisodeCount = readEpisodeCount;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public boolean isInTheFuture() {
            return inTheFuture;
        }

        public void setInTheFuture(boolean inTheFuture) {
            this.inTheFuture = inTheFuture;
        }

        public boolean isInThePast() {
            return inThePast;
        }

        public void setInThePast(boolean inThePast) {
            this.inThePast = inThePast;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLastestItem(boolean lastestItem) {
            this.lastestItem = lastestItem;
        }

        public int getEventDay() {
            return eventDay;
        }

        public void setEventDay(int eventDay) {
            this.eventDay = eventDay;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * One day of the sign-in calendar. finished has a setter, so it can be changed locally; today
     * is transient and set only on the device.
     */
    public static class SignInTask {
        private String label;
        private int award;
        private int multiple;
        private boolean finished;
        private transient boolean today;

        public String getLabel() {
            return label;
        }

        public int getAward() {
            return award;
        }

        public int getMultiple() {
            return multiple;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }
    }

    public static class SignInTarget {
        private int titleNo;

        public int getTitleNo() {
            return titleNo;
        }
    }

    /**
     * Filled from the JSON key activity and read through getActivity().
     */
    public static class TaskMidBanner {
        private String imageUrl;
        private String target;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * day holds per-day groups, each a NewUserTask with its own task list. week is a flat list of
     * the same Task shape.
     */
    public static class NewUser {
        private List<NewUserTask> day;
        private List<Task> week;

        public List<NewUserTask> getDay() {
            return day;
        }

        public List<Task> getWeek() {
            return week;
        }
    }

    public static class NewUserTask {
        private int taskDay;
        /**
         * Unlike Task.current, this flag is not transient, so it comes from the JSON.
         */
        private boolean current;
        private List<Task> taskData;

        public int getTaskDay() {
            return taskDay;
        }

        public boolean isCurrent() {
            return current;
        }

        public List<Task> getTaskData() {
            return taskData;
        }
    }

    /** Analytics event of a completed task; field names are the event's keys. */
    public static class MissionComplete {
        /**
         * Renaming a field here renames the property that is sent. The dollar sign in
         * $is_first_time is part of its key and is legal in a Java identifier.
         */
        private String mission_form;
        private boolean $is_first_time;
        private String mission_type;
        private String mission_name;
        private int mission_complete_count;
        private int mission_complete_date;

        public void setMission_form(String mission_form) {
            this.mission_form = mission_form;
        }

        public void set$is_first_time(boolean firstTime) {
            this.$is_first_time = firstTime;
        }

        public void setMission_type(String mission_type) {
            this.mission_type = mission_type;
        }

        public void setMission_name(String mission_name) {
            this.mission_name = mission_name;
        }

        public void setMission_complete_count(int mission_complete_count) {
            this.mission_complete_count = mission_complete_count;
        }

        public void setMission_complete_date(int mission_complete_date) {
            this.mission_complete_date = mission_complete_date;
        }
    }
}
