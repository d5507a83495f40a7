/*
 * Lazily created singleton through which the missions read the clock. getCurrentTime returns
 * System.currentTimeMillis and does not use its context argument.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.content.Context;

/**
 * The time the missions count days by.
 */
public class MissionTimeHelper {

    private static MissionTimeHelper instance;

    public static synchronized MissionTimeHelper getInstance() {
        if (instance == null) {
            instance = new MissionTimeHelper();
        }
        return instance;
    }

    public long getCurrentTime(Context context) {
        return System.currentTimeMillis();
    }
}
