package app.teenager;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.teenager.TeenagerAvoidAddictsActivity;
import com.naver.linewebtoon.cn.teenager.model.TeenagerAvoidResult;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.session.AppPreferences;
import app.session.UserSession;
import logging.Logger;

/**
 * Tracks teen mode daily reading time and the night lock, stored per user id as JSON maps in
 * AppPreferences.
 */
public class TeenagerAvoidManager {

    /**
     * Milliseconds left today, updated on each timer tick and saved on finish or destroy.
     */
    private long remainTime;//剩餘時間，單位ms
    private static TeenagerAvoidManager instance;
    private boolean pendingShow;

    //是否已展示防沉迷页面
    private boolean activityShown = false;
    private boolean avoidEnabled;

    private boolean remindShown = false;
    //剩餘時間提醒定時器
    private CountDownTimer countDownTimer;

    private boolean isNight;
    private boolean timeChecked = false;
    private boolean nightChecked = false;
    private boolean dayChecked = false;

    /**
     * Returns null when the text does not match the pattern, because parse with a ParsePosition
     * does not throw.
     */
    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date dateTimeValue = dateTimeFormatter.parse(dateTime,
                new ParsePosition(0));
        return dateTimeValue;
    }

    private String todayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dateString = dateFormatter.format(date);
        return dateString;
    }

    private String nowDateTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormatter.format(date);
        return dateString;
    }

    /**
     * Lazy singleton with no synchronization, so it must only be used from one thread.
     */
    public static TeenagerAvoidManager getInstance() {
        if (instance == null) {
            instance = new TeenagerAvoidManager();
        }
        return instance;
    }

    private TeenagerAvoidManager() {
    }

    private Map<String, TeenagerAvoidResult> getDayRemainMap() {
        String json = AppPreferences.getInstance().getTeenDayAvoidResult();
        Type listType = new TypeToken<Map<String, TeenagerAvoidResult>>() {
        }.getType();
        Gson gson = new Gson();
        Map<String, TeenagerAvoidResult> teenagerAvoidResult = gson.fromJson(json, listType);
        if (teenagerAvoidResult == null) {
            teenagerAvoidResult = new HashMap<>();
        }
        return teenagerAvoidResult;
    }

    private TeenagerAvoidResult getDayRemainResult() {
        Map<String, TeenagerAvoidResult> teenagerAvoidResultMap = getDayRemainMap();
        // A missing entry for this user gets created at once with a full 40 minute allowance and
        // persisted.
        TeenagerAvoidResult teenagerAvoidResult = teenagerAvoidResultMap.get(UserSession.getInstance().getUserId());
        if (teenagerAvoidResult == null) {
            teenagerAvoidResult = new TeenagerAvoidResult();
            teenagerAvoidResult.setUserId(UserSession.getInstance().getUserId());
            // 40 minutes
            teenagerAvoidResult.setRemainTime(2400000L);
            teenagerAvoidResult.setDate(todayDate());
            teenagerAvoidResultMap.put(UserSession.getInstance().getUserId(), teenagerAvoidResult);
            String json = new Gson().toJson(teenagerAvoidResultMap);
            Logger.log("miro: teenagerAvoidResult == null, save new remain time json = " + json);
            AppPreferences.getInstance().setTeenDayAvoidResult(json);
        }
        return teenagerAvoidResult;
    }


    //以下方法为夜间处理
    private Map<String, TeenagerAvoidResult> getNightAvoidMap() {
        String json = AppPreferences.getInstance().getTeenNightAvoidResult();
        Type listType = new TypeToken<Map<String, TeenagerAvoidResult>>() {
        }.getType();
        Gson gson = new Gson();
        Map<String, TeenagerAvoidResult> teenagerAvoidResult = gson.fromJson(json, listType);
        if (teenagerAvoidResult == null) {
            teenagerAvoidResult = new HashMap<>();
        }
        return teenagerAvoidResult;
    }

    private TeenagerAvoidResult getNightAvoidResult() {
        Map<String, TeenagerAvoidResult> teenagerAvoidResultMap = getNightAvoidMap();
        TeenagerAvoidResult teenagerAvoidResult = teenagerAvoidResultMap.get(UserSession.getInstance().getUserId());
        if (teenagerAvoidResult == null) {
            teenagerAvoidResult = new TeenagerAvoidResult();
            teenagerAvoidResult.setUserId(UserSession.getInstance().getUserId());
            // An empty date marks that no night prompt has been shown yet.
            teenagerAvoidResult.setDate("");
            teenagerAvoidResultMap.put(UserSession.getInstance().getUserId(), teenagerAvoidResult);
            String json = new Gson().toJson(teenagerAvoidResultMap);
            Logger.log("miro: teenagerAvoidResult == null, save new night avoid json = " + json);
            AppPreferences.getInstance().setTeenNightAvoidResult(json);
        }
        return teenagerAvoidResult;
    }


    private void saveRemainTime(boolean newSetting) {
        TeenagerAvoidResult result = getDayRemainResult();
        result.setUserId(UserSession.getInstance().getUserId());
        // A new setting resets to the full 2400000 ms; otherwise the last ticked remainder is
        // stored.
        result.setRemainTime(newSetting ? 2400000L : remainTime);
        result.setDate(todayDate());
        // The map is read again after getDayRemainResult, which may already have written a new
        // entry.
        Map<String, TeenagerAvoidResult> map = getDayRemainMap();
        map.put(UserSession.getInstance().getUserId(), result);
        String json = new Gson().toJson(map);
        Logger.log("miro: save remain time json = " + json);
        AppPreferences.getInstance().setTeenDayAvoidResult(json);
    }

    public void showTeenAvoidActivity2(boolean isNight) {
        Logger.log("miro:showTeenAvoidActivity(): isNight = " + isNight);
        // Nothing happens outside teen mode, or once the prompt is already shown in this session.
        if (!AppPreferences.getInstance().isTeenModel()) {
            return;
        }
        if (activityShown) {
            return;
        }
        if (isNight) {
            TeenagerAvoidResult teenagerAvoidResult = getNightAvoidResult();
            String lastTime = teenagerAvoidResult.getDate();
            if (!TextUtils.isEmpty(lastTime)) {
                Date lastDate = parseDateTime(lastTime);
                Calendar lastCalendar = Calendar.getInstance();
                lastCalendar.setTime(lastDate);
                int lastHour = lastCalendar.get(Calendar.HOUR_OF_DAY);
                Calendar nowCalendar = Calendar.getInstance();
                int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
                // A prompt shown at 22 or 23 o'clock counts toward the next day, so 23:00 then
                // 02:00 compares as the same day and no second prompt appears.
                if ((lastHour == 22 || lastHour == 23) && nowHour < 06) {
                    lastCalendar.add(Calendar.DAY_OF_YEAR, 1);
                } else if ((nowHour == 22 || nowHour == 23) && lastHour < 22) {
                    nowCalendar.add(Calendar.DAY_OF_YEAR, 1);
                }
                if (lastCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                        && lastCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                    Logger.log("miro: 与上次弹出时间为同一天。");
                    return;
                }
            }
        }
        TeenagerAvoidAddictsActivity.start(LineWebtoonApplication.getContext(), isNight);
        this.isNight = isNight;
        activityShown = true;
    }


    public void startTimer2() {
        Logger.log("miro: startTimer()...............................");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        TeenagerAvoidResult teenagerAvoidResult = getDayRemainResult();
        String lastDate = teenagerAvoidResult.getDate();
        long teenRemainTime;
        String todayDate = todayDate();
        if (lastDate != null && lastDate.equals(todayDate)) {//同一天
            teenRemainTime = teenagerAvoidResult.getRemainTime();
            // A stored zero means time already ran out; 3000 ms makes the timer fire again shortly
            // so the lock is shown again.
            if (teenRemainTime == 0) {
                teenRemainTime = 3000L;
            }
        } else {//每天都重新限时
            // On a new day the allowance resets to 2400000 ms, that is 40 minutes.
            teenRemainTime = 2400000L;
        }
        Logger.log("miro: teenRemainTime = " + teenRemainTime);
        if (teenRemainTime > 0) {
            // Ticks every 60000 ms, so remainTime can be up to a minute stale when saved by
            // destroy2.
            countDownTimer = new CountDownTimer(teenRemainTime, 60 * 1000) {
                @Override
                public void onFinish() {
                    Logger.log("miro: onFinish();");
                    if (AppPreferences.getInstance().isTeenModel()) {
                        remainTime = 0;
                        // The zero remainder is saved before the prompt, so a restart the same day
                        // brings back the 3000 ms path.
                        saveRemainTime(false);
                        TeenagerAvoidManager.this.showTeenAvoidActivity2(false);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.log("miro: onTick(): millisUntilFinished = " + millisUntilFinished);
                    remainTime = millisUntilFinished;
                }
            }.start();
        }
    }

    public void destroy2() {
        Logger.log("miro: destroy();.............");
        // The remainder is saved only while a timer runs, before remainTime is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            saveRemainTime(false);
            remainTime = 0;
            countDownTimer = null;
        }
    }

    public boolean isDateChanged(){
        TeenagerAvoidResult result = getDayRemainResult();
        String date = result.getDate();
        String today = todayDate();
        // A missing date counts as changed; the call also creates and saves the user's entry if
        // absent.
        return !today.equals(date);
    }

    public void resetActivityState() {
        activityShown = false;
        // Clears the shown flag and resets today's allowance to the full 40 minutes.
        saveRemainTime(true);
    }

    public void saveNightAvoidResult2() {
        TeenagerAvoidResult result = getNightAvoidResult();
        result.setUserId(UserSession.getInstance().getUserId());
        // Stores the full date and time, which the hour check in showTeenAvoidActivity2 needs.
        result.setDate(nowDateTime());
        Map<String, TeenagerAvoidResult> map = getNightAvoidMap();
        map.put(UserSession.getInstance().getUserId(), result);
        String json = new Gson().toJson(map);
        Logger.log("miro: saveNightAvoidResult(): " + json);
        AppPreferences.getInstance().setTeenNightAvoidResult(json);
    }

    public void setAvoidEnabled(boolean avoidEnabled) {
        this.avoidEnabled = avoidEnabled;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public boolean isRemindShown() {
        return remindShown;
    }

    public boolean isTimeChecked() {
        return timeChecked;
    }

    public boolean isNight() {
        return isNight;
    }

    public boolean isNightChecked() {
        return nightChecked;
    }

    public boolean isDayChecked() {
        return dayChecked;
    }

    public boolean isAvoidEnabled() {
        return avoidEnabled;
    }

    public boolean isPendingShow() {
        return pendingShow;
    }

    public void setActivityShown(boolean activityShown) {
        this.activityShown = activityShown;
    }

    public void setRemindShown(boolean remindShown) {
        this.remindShown = remindShown;
    }

    public void setNight(boolean night) {
        isNight = night;
    }


    public void setNightChecked(boolean nightChecked) {
        this.nightChecked = nightChecked;
    }

    public void setDayChecked(boolean dayChecked) {
        this.dayChecked = dayChecked;
    }

}
