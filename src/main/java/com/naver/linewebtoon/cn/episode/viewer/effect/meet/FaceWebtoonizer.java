/*
 * Lazily created singleton over one private SharedPreferences file. Each getter reads one key with
 * a fixed default. Each setter writes one key with apply, so it returns before the value reaches
 * disk, and separate setters are not saved as one unit. Per-episode alarms and per-index image
 * paths use a key prefix followed by the number.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;

/**
 * State of the meet story kept across launches: the title being read and the last episode read,
 * the reader's first name, the story alarms (time per episode, what was notified), the camera
 * permission step, the face and image files the missions made, and the daily reward count.
 */
public class FaceWebtoonizer {

    private static final String PREF_NAME = "meet_face_webtoonizer";
    private static final String KEY_TITLE_NO = "title_no";
    private static final String KEY_LAST_READ_EPISODE_NO = "last_read_episode_no";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_ALARM_TIME = "alarm_time_";
    private static final String KEY_EPISODE_TWO_NOTIFIED = "episode_two_notified";
    private static final String KEY_SUBSCRIBE_NOTIFIED = "subscribe_notified";
    private static final String KEY_PERMISSION_PENDING = "permission_pending";
    private static final String KEY_FACE_APPLIED = "face_applied";
    private static final String KEY_IMAGE_PATH = "image_path_";
    private static final String KEY_LAST_OPENED_TIME = "last_opened_time";
    private static final String KEY_OPENED_COUNT = "opened_count";

    private static FaceWebtoonizer instance;

    private final Context context;
    private final SharedPreferences preferences;

    private FaceWebtoonizer(Context context) {
        // The application context is kept, so holding the singleton does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Built from LineWebtoonApplication.context, which must be set before the first call.
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized FaceWebtoonizer getInstance() {
        if (instance == null) {
            instance = new FaceWebtoonizer(LineWebtoonApplication.context);
        }
        return instance;
    }

    public int getTitleNo() {
        // Returns 0 until a title has been stored.
        return preferences.getInt(KEY_TITLE_NO, 0);
    }

    public void setTitleNo(int titleNo) {
        preferences.edit().putInt(KEY_TITLE_NO, titleNo).apply();
    }

    public int getLastReadEpisodeNo() {
        return preferences.getInt(KEY_LAST_READ_EPISODE_NO, 0);
    }

    public void setLastReadEpisodeNo(int episodeNo) {
        preferences.edit().putInt(KEY_LAST_READ_EPISODE_NO, episodeNo).apply();
    }

    /**
     * @param useDefault true to get the default name when none was saved, false to get what was
     *                   saved (null if nothing)
     */
    public String getSavedFirstName(boolean useDefault) {
        String name = preferences.getString(KEY_FIRST_NAME, null);
        // An empty name counts as none. With useDefault, both a missing and an empty name give the
        // default_firstname string. Without it, the stored value comes back as it is.
        if (TextUtils.isEmpty(name) && useDefault) {
            return context.getString(R.string.default_firstname);
        }
        return name;
    }

    public void setSavedFirstName(String firstName) {
        preferences.edit().putString(KEY_FIRST_NAME, firstName).apply();
    }

    /** Time (epoch millis) of the story alarm for an episode, 0 if none is set. */
    public long getAlarmTime(int episodeNo) {
        // Example: episode 3 reads the key alarm_time_3 and gets 0 when that episode has no alarm.
        return preferences.getLong(KEY_ALARM_TIME + episodeNo, 0L);
    }

    public void setAlarmTime(int episodeNo, long timestamp) {
        preferences.edit().putLong(KEY_ALARM_TIME + episodeNo, timestamp).apply();
    }

    public boolean isEpisodeTwoNotified() {
        return preferences.getBoolean(KEY_EPISODE_TWO_NOTIFIED, false);
    }

    public void setEpisodeTwoNotified(boolean notified) {
        preferences.edit().putBoolean(KEY_EPISODE_TWO_NOTIFIED, notified).apply();
    }

    public boolean isSubscribeNotified() {
        return preferences.getBoolean(KEY_SUBSCRIBE_NOTIFIED, false);
    }

    public void setSubscribeNotified(boolean notified) {
        preferences.edit().putBoolean(KEY_SUBSCRIBE_NOTIFIED, notified).apply();
    }

    /** True until the camera permission of the camera missions is granted; the close button stays hidden meanwhile. */
    public boolean isPermissionPending() {
        // Defaults to true, so a fresh install starts with the permission step pending until
        // setPermissionPending(false) is called.
        return preferences.getBoolean(KEY_PERMISSION_PENDING, true);
    }

    public void setPermissionPending(boolean pending) {
        preferences.edit().putBoolean(KEY_PERMISSION_PENDING, pending).apply();
    }

    public boolean hasSavedFace() {
        // Reads the face_applied flag that setFaceApplied writes, and is false until a face is
        // applied.
        return preferences.getBoolean(KEY_FACE_APPLIED, false);
    }

    public void setFaceApplied(boolean applied) {
        preferences.edit().putBoolean(KEY_FACE_APPLIED, applied).apply();
    }

    public String getImagePath(int index) {
        // Uses the same prefix scheme: index 2 reads image_path_2, and the result is null when it
        // was never set.
        return preferences.getString(KEY_IMAGE_PATH + index, null);
    }

    public void setImagePath(int index, String path) {
        preferences.edit().putString(KEY_IMAGE_PATH + index, path).apply();
    }

    public long getLastOpenedTime() {
        // Returns 0 when no time has been recorded.
        return preferences.getLong(KEY_LAST_OPENED_TIME, 0L);
    }

    public void setLastOpenedTime(long time) {
        preferences.edit().putLong(KEY_LAST_OPENED_TIME, time).apply();
    }

    public int getOpenedCount() {
        // This class never resets the count; only setOpenedCount changes it.
        return preferences.getInt(KEY_OPENED_COUNT, 0);
    }

    public void setOpenedCount(int count) {
        preferences.edit().putInt(KEY_OPENED_COUNT, count).apply();
    }
}
