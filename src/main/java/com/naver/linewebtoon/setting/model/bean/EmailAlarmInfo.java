package com.naver.linewebtoon.setting.model.bean;

/**
 * Read-only data holder. It has no setters, so it is filled only by deserialisation.
 */
public class EmailAlarmInfo {
    private AlarmInfo alarmInfo;
    private boolean supportLanguage;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public boolean isSupportLanguage() {
        return supportLanguage;
    }

    /**
     * This is separate from AlarmInfoResult.AlarmInfo even though both share a simple name, so the
     * imports must pick the right one.
     */
    public static class AlarmInfo {
        private String email;
        private String language;
        private String neoId;
        private boolean commentAlarm;
        private boolean eventAlarm;
        private boolean subscriptionAlarm;

        public String getEmail() {
            return email;
        }

        public String getLanguage() {
            return language;
        }

        public String getNeoId() {
            return neoId;
        }

        public boolean isCommentAlarm() {
            return commentAlarm;
        }

        public boolean isEventAlarm() {
            return eventAlarm;
        }

        public boolean isSubscriptionAlarm() {
            return subscriptionAlarm;
        }
    }
}
