/*
 * In onCreate, publishes the running application in static fields, then sets up preferences, genre
 * stats, foreground tracking, the user agent and the HTTP-code receiver. The static executor and
 * cookie jar exist from class load, so they work even before onCreate. The context-based getters,
 * getContext and getVersionName, need onCreate to have run first. The cookie map lives only in
 * memory, is shared by every client that uses getCookieJar, and is lost with the process.
 */
package com.naver.linewebtoon;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.linewebtoon.common.network.broadcast.CustomHttpCodeReceiver;
import com.naver.linewebtoon.common.util.AppForegroundTracker;

import app.session.AppPreferences;
import app.session.GenreStatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The application: holds the process-wide context, executor, cookie store and user agent that
 * the rest of the app reads through its static members.
 */
public class LineWebtoonApplication extends Hilt_LineWebtoonApplication {

    /**
     * instance, contextHolder and context all hold this same object after onCreate and are null
     * before it.
     */
    public static LineWebtoonApplication instance;
    public static LineWebtoonApplication contextHolder;
    public static Context context;
    public static String userAgent;

    /**
     * A cached pool makes threads as tasks arrive and reuses idle ones, with no upper limit on
     * their number.
     */
    private static final Executor executor = Executors.newCachedThreadPool();
    /**
     * A concurrent map, because responses and requests on several threads read and write it at the
     * same time.
     */
    private static final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
    private static final CookieJar cookieJar = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                // The key is domain + path + name, so a cookie with the same triple replaces the
                // old one, while the same name on another path is stored separately.
                cookies.put(cookie.domain() + cookie.path() + cookie.name(), cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                // Only cookies whose domain, path and secure rule fit the request URL are returned
                // for it.
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    };

    @Override
    public void onCreate() {
        // super.onCreate runs the Hilt injection first, so injected fields are ready for the steps
        // below.
        super.onCreate();
        instance = this;
        contextHolder = this;
        // Must be set before getVersionName runs a few lines down, because that method reads this
        // static context.
        context = this;
        AppPreferences.initialize(this);
        GenreStatManager.init(this);
        AppForegroundTracker.getInstance().attach(this);
        // For example, version 2.5.0 on Android 11 gives "linewebtoon/2.5.0 (Android 11)"; an
        // unknown version leaves the slot empty.
        userAgent = "linewebtoon/" + getVersionName() + " (Android " + Build.VERSION.RELEASE + ")";
        // The action string is the receiver class's full name, so senders must use that exact
        // string to reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(new CustomHttpCodeReceiver(),
                new IntentFilter(CustomHttpCodeReceiver.class.getName()));
    }

    public static LineWebtoonApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string, so the user agent can still be built.
            return "";
        }
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static CookieJar getCookieJar() {
        return cookieJar;
    }

    public void clearSessionCookie() {
        // Drops session cookies (those with no expiry) and keeps the persistent ones.
        cookies.values().removeIf(cookie -> !cookie.persistent());
    }
}
