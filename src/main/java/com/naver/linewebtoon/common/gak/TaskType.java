package com.naver.linewebtoon.common.gak;

/**
 * Both task types write to the same data file.
 */
public enum TaskType {
	EVENT_LOG("event.dat"),
	EVENT_REQUEST("event.dat");

	private final String mDataFile;

	TaskType(String dataFile) {
		this.mDataFile = dataFile;
	}

	public String getDataFile() {
		return mDataFile;
	}
}
