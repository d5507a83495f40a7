package com.naver.linewebtoon.setting.model;

/**
 * Wrapper whose only field is the nested alarm settings; it stays null until a setter or
 * deserializer fills it.
 */
public class AlarmInfoResult {

	private AlarmInfo alarmInfo;

	public AlarmInfo getAlarmInfo() {
		return alarmInfo;
	}

	public void setAlarmInfo(AlarmInfo alarmInfo) {
		this.alarmInfo = alarmInfo;
	}

	public static class AlarmInfo {
		private boolean challengeAlarm;
		private boolean repliesAlarm;
		private boolean sleep;
		private boolean newTitleAlarm;
		private boolean myAlarm;
		private boolean eventAlarm;
		private boolean bestCommentAlarm;
		/**
		 * Sleep window bounds stored as plain ints; nothing here checks their range or that start
		 * precedes end.
		 */
		private int sleepStart;
		private int sleepEnd;

		public boolean isChallengeAlarm() {
			return challengeAlarm;
		}

		public void setChallengeAlarm(boolean challengeAlarm) {
			this.challengeAlarm = challengeAlarm;
		}

		public boolean isRepliesAlarm() {
			return repliesAlarm;
		}

		public void setRepliesAlarm(boolean repliesAlarm) {
			this.repliesAlarm = repliesAlarm;
		}

		public boolean isSleep() {
			return sleep;
		}

		public void setSleep(boolean sleep) {
			this.sleep = sleep;
		}

		public int getSleepStart() {
			return sleepStart;
		}

		public void setSleepStart(int sleepStart) {
			this.sleepStart = sleepStart;
		}

		public int getSleepEnd() {
			return sleepEnd;
		}

		public void setSleepEnd(int sleepEnd) {
			this.sleepEnd = sleepEnd;
		}

		public boolean isNewTitleAlarm() {
			return newTitleAlarm;
		}

		public void setNewTitleAlarm(boolean newTitleAlarm) {
			this.newTitleAlarm = newTitleAlarm;
		}

		public boolean isMyAlarm() {
			return myAlarm;
		}

		public void setMyAlarm(boolean myAlarm) {
			this.myAlarm = myAlarm;
		}

		public boolean isEventAlarm() {
			return eventAlarm;
		}

		public void setEventAlarm(boolean eventAlarm) {
			this.eventAlarm = eventAlarm;
		}

		public boolean isBestCommentAlarm() {
			return bestCommentAlarm;
		}

		public void setBestCommentAlarm(boolean bestCommentAlarm) {
			this.bestCommentAlarm = bestCommentAlarm;
		}
	}
}
