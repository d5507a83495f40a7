package com.naver.linewebtoon.setting.task;

import java.util.Calendar;

import app.session.AppPreferences;
import app.session.ReadProgressTracker;
import logging.Logger;

public class DailyTaskUtil {

    /**
     * Runs the once-per-calendar-day reset of read-time tracking, comparing today's local date
     * against the date stored in preferences.
     */
    public static void sync() {
        Calendar myCalendar = Calendar.getInstance();
        int currentYear = myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to store months as 1 to 12; stored values
        // must use the same base or every call looks like a new day.
        int currentMonth = myCalendar.get(Calendar.MONTH) + 1;
        int currentDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        AppPreferences prefs = AppPreferences.getInstance();
        int oldYear = prefs.getTaskYear();
        int oldMonth = prefs.getTaskMonth();
        int oldDay = prefs.getTaskDay();
        Logger.info("currentYear:" + currentYear + ", currentMonth:" + currentMonth +
                ", currentDay:" + currentDay + ", oldYear:" + oldYear + ", oldMonth:" + oldMonth
                + ", oldDay:" + oldDay);
        // Any change of year, month or day counts as a new day, including the clock moving
        // backwards.
        if (currentYear != oldYear || currentMonth != oldMonth || currentDay != oldDay) {
            // do clean old read time count job
            TaskManager.getInstance().removeAllReadTimeTaskEvent();
            ReadProgressTracker.getInstance().clearReadTimeData();
            // The new date is saved only after both clears, so the reset runs at most once per
            // day.
            prefs.setTaskDate(currentYear, currentMonth, currentDay);
        }
    }

}
