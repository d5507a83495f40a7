package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.setting.task.TaskManager;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

/**
 * Tracks per-user reading progress in a preferences file named after the userId, or "unknown" when
 * no one is logged in.
 */
public class ReadProgressTracker {
    private static volatile ReadProgressTracker instance;
    private SharedPreferences prefs;
    private Set<String> readEpisodeIds;
    private Context context;
    private int readTime;
    private Set<String> favoriteEpisodeIds;
    private boolean firstFavorite;
    private boolean hasSetInterest;
    private boolean firstLogin;
    private boolean hasChangedMemberInfo;
    private boolean transientFlag;

    /**
     * Double-checked locking. The volatile field ensures a fully constructed instance is visible
     * to other threads.
     */
    public static ReadProgressTracker getInstance() {
        if (instance == null) {
            synchronized (ReadProgressTracker.class) {
                if (instance == null) {
                    instance = new ReadProgressTracker();
                }
            }
        }
        return instance;
    }

    private ReadProgressTracker() {
        context = LineWebtoonApplication.getContext();
    }

    private void clearUnknownPrefs() {
        SharedPreferences unknownPrefs = context.getSharedPreferences("unknown", Context.MODE_PRIVATE);
        PrefsHelper.clearPrefs(unknownPrefs);

        TaskManager.getInstance().removeNoLoginReadTimeTaskEvent();
    }

    public void clearReadTimeData() {
        Logger.verbose("clear read time data");

        // Adding "unknown" changes the session's live userIds set. The reset also covers the
        // logged-out file.
        Set<String> userIds = UserSession.getInstance().getUserIds();
        if (userIds != null) {
            userIds.add("unknown");
            SharedPreferences prefs;
            for (String userId : userIds) {
                prefs = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
                PrefsHelper.putIntPref(prefs, "read_time", 0);
            }
        }

        loadPrefs();
    }

    /**
     * Must run before the add and mark methods, because they use prefs. The episode sets are kept
     * only if their saved date is today; otherwise they start empty.
     */
    public void loadPrefs() {
        String id = "unknown";
        if (LoginManager.isLoggedIn()) {
            String key = UserSession.getInstance().getUserId();
            if (!TextUtils.isEmpty(key)) {
                id = key;
            }
        }
        prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
        readTime = prefs.getInt("read_time", 0);
        boolean today = DateUtils.isToday(prefs.getLong("key_read_episode_date", 0));
        if (today) {
            // Copied because the set returned by getStringSet must not be modified.
            readEpisodeIds = new HashSet<>(prefs.getStringSet("read_episode", new HashSet<>()));
        } else {
            readEpisodeIds = new HashSet<>();
        }
        today = DateUtils.isToday(prefs.getLong("key_favorite_episode_date", 0));
        if (today) {
            favoriteEpisodeIds = new HashSet<>(prefs.getStringSet("key_favorite_episode", new HashSet<>()));
        } else {
            favoriteEpisodeIds = new HashSet<>();
        }

        firstFavorite = prefs.getBoolean("first_favorite", false);
        firstLogin = prefs.getBoolean("first_login", false);
        hasChangedMemberInfo = prefs.getBoolean("has_change_member_info", false);
        hasSetInterest = prefs.getBoolean("key_has_set_intereset", false);
    }

    public void addFavoriteEpisode(int episode) {
        // On the first add of a new day, the previous day's ids are cleared before the new one is
        // added.
        boolean today = DateUtils.isToday(prefs.getLong("key_favorite_episode_date", 0));
        if (!today) {
            favoriteEpisodeIds.clear();
        }
        favoriteEpisodeIds.add(String.valueOf(episode));

        PrefsHelper.putStringSetPref(prefs, "key_favorite_episode", favoriteEpisodeIds);
        PrefsHelper.putLongPref(prefs, "key_favorite_episode_date", System.currentTimeMillis());
    }

    public void markFirstFavorite() {
        firstFavorite = true;
        PrefsHelper.putBooleanPref(prefs, "first_favorite", true);
    }

    public void markFirstLogin() {
        firstLogin = true;
        PrefsHelper.putBooleanPref(prefs, "first_login", true);
    }

    public void markChangedMemberInfo() {
        hasChangedMemberInfo = true;
        PrefsHelper.putBooleanPref(prefs, "has_change_member_info", true);
    }

    public void setHasSetInterest(boolean hasSetInterest) {
        this.hasSetInterest = hasSetInterest;
        PrefsHelper.putBooleanPref(prefs, "key_has_set_intereset", hasSetInterest);
    }

    public void addReadEpisode(int episode) {
        boolean today = DateUtils.isToday(prefs.getLong("key_read_episode_date", 0));
        if (!today) {
            readEpisodeIds.clear();
        }
        readEpisodeIds.add(String.valueOf(episode));

        PrefsHelper.putStringSetPref(prefs, "read_episode", readEpisodeIds);
        PrefsHelper.putLongPref(prefs, "key_read_episode_date", System.currentTimeMillis());
    }

    /**
     * Unlike addReadEpisode, this does not check the date before adding.
     */
    public void addReadEpisodes(Set<String> episodes) {
        readEpisodeIds.addAll(episodes);

        PrefsHelper.putStringSetPref(prefs, "read_episode", readEpisodeIds);
        PrefsHelper.putLongPref(prefs, "key_read_episode_date", System.currentTimeMillis());
    }

    /**
     * Migrate unbound user data to current user ID after user logs in.
     */
    public void migrateUnknownData() {
        // The logged-out values are read before loadPrefs switches prefs to the logged-in user's
        // file.
        SharedPreferences unknownPrefs = context.getSharedPreferences("unknown", Context.MODE_PRIVATE);
        boolean hasSetInterest = unknownPrefs.getBoolean("key_has_set_intereset", false);
        int readTime = unknownPrefs.getInt("read_time", 0);
        Set<String> readEpisodes = unknownPrefs.getStringSet("read_episode", new HashSet<>());

        loadPrefs();

        if (hasSetInterest) {
            setHasSetInterest(hasSetInterest);
        }
        // Adds the logged-out read time to the user's existing total. For example, 30 plus a
        // stored 100 gives 130.
        addReadTime(readTime);

        boolean today = DateUtils.isToday(unknownPrefs.getLong("key_read_episode_date", 0));
        if (today) {
            addReadEpisodes(readEpisodes);
        }

        // Clearing the file afterwards prevents a second migration from counting the same read
        // time twice.
        clearUnknownPrefs();
    }

    public Set<String> getFavoriteEpisodes() {
        return favoriteEpisodeIds;
    }

    public Set<String> getReadEpisodes() {
        return readEpisodeIds;
    }

    public int getReadTime() {
        return readTime;
    }

    public boolean hasSetInterest() {
        return hasSetInterest;
    }

    public boolean isFirstFavorite() {
        return firstFavorite;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public boolean isChangedMemberInfo() {
        return hasChangedMemberInfo;
    }

    public boolean isTransientFlag() {
        return transientFlag;
    }

    public void setTransientFlag(boolean transientFlag) {
        this.transientFlag = transientFlag;
    }

    public void incrementReadTime() {
        PrefsHelper.putIntPref(prefs, "read_time", ++readTime);
    }

    public void addReadTime(int readTime) {
        // Updates the field and the stored value together; a negative argument lowers the total.
        PrefsHelper.putIntPref(prefs, "read_time", this.readTime += readTime);
    }
}
