package com.naver.linewebtoon.setting.model.bean;

public class AlarmInfoResult {
    private AlarmInfo alarmInfo;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    /**
     * Plain data holder for alarm switches. Every flag defaults to false when it is absent from
     * the data.
     */
    public static class AlarmInfo {
        private boolean bestCommentAlarm;
        private boolean newTitleAlarm;
        private boolean eventAlarm;
        private boolean myAlarm;
        private boolean repliesAlarm;
        private boolean signInAlarm;
        private boolean yn1;

        public boolean isNewTitleAlarm() {
            return newTitleAlarm;
        }

        public boolean isBestCommentAlarm() {
            return bestCommentAlarm;
        }

        public boolean isEventAlarm() {
            return eventAlarm;
        }

        public boolean isMyAlarm() {
            return myAlarm;
        }

        public boolean isRepliesAlarm() {
            return repliesAlarm;
        }

        public boolean isSignInAlarm() {
            return signInAlarm;
        }

        public boolean isYn1() {
            return yn1;
        }

        public void setBestCommentAlarm(boolean bestCommentAlarm) {
            this.bestCommentAlarm = bestCommentAlarm;
        }

        public void setEventAlarm(boolean eventAlarm) {
            this.eventAlarm = eventAlarm;
        }

        public void setMyAlarm(boolean myAlarm) {
            this.myAlarm = myAlarm;
        }

        public void setRepliesAlarm(boolean repliesAlarm) {
            this.repliesAlarm = repliesAlarm;
        }

        public void setSignInAlarm(boolean signInAlarm) {
            this.signInAlarm = signInAlarm;
        }

        public void setYn1(boolean yn1) {
            this.yn1 = yn1;
        }

        /**
         * The output starts with "AlarmInfo{," and prints yn1 under the label "borrow", so the
         * text does not match the field names.
         */
        @Override
        public String toString() {
            return "AlarmInfo{" +
                    ", myAlarm=" + myAlarm +
                    ", eventAlarm=" + eventAlarm +
                    ", repliesAlarm=" + repliesAlarm +
                    ", bestCommentAlarm=" + bestCommentAlarm +
                    ", signInAlarm=" + signInAlarm +
                    ", borrow=" + yn1 +
                    '}';
        }
    }
}
