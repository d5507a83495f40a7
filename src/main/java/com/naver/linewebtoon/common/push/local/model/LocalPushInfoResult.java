/*
 * The reply holds one nested PushInfo with an hour count. No setter or constructor here fills the
 * private fields, so pushInfo stays null and hours stays 0 until something else sets them.
 */
package com.naver.linewebtoon.common.push.local.model;

/**
 * The server's answer for the local push: after how many hours without a visit the app reminds
 * the user.
 */
public class LocalPushInfoResult {

    private PushInfo pushInfo;

    public PushInfo getPushInfo() {
        return pushInfo;
    }

    public static class PushInfo {

        private long hours;

        public long getHours() {
            return hours;
        }
    }
}
