package com.naver.linewebtoon.setting.model;

public class EmailAlarmInfo {

	private AlarmInfo alarmInfo;

	/**
	 * False unless set from outside this class, since no setter is declared.
	 */
	private boolean supportLanguage;

	public AlarmInfo getAlarmInfo() {
		return alarmInfo;
	}

	public boolean isSupportLanguage() {
		return supportLanguage;
	}

	/**
	 * Email alarm settings; this class has getters only, so its fields can be filled only by
	 * reflection-based deserialization.
	 */
	public static class AlarmInfo {
		private String neoId;
		private String email;
		private String language;
		private boolean subscriptionAlarm;
		private boolean eventAlarm;
		private boolean commentAlarm;

		public String getNeoId() {
			return neoId;
		}

		public String getEmail() {
			return email;
		}

		public String getLanguage() {
			return language;
		}

		public boolean isSubscriptionAlarm() {
			return subscriptionAlarm;
		}

		public boolean isEventAlarm() {
			return eventAlarm;
		}

		public boolean isCommentAlarm() {
			return commentAlarm;
		}
	}

}
