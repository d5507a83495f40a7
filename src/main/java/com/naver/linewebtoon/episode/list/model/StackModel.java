package com.naver.linewebtoon.episode.list.model;

public class StackModel {

	public static final String VIEWER = "viewer";
	public static final String DETAIL = "detail";

	private int titleNo;
	private String objectStr;

	/**
	 * titleNo is left at 0 with this constructor.
	 */
	public StackModel(String objectStr) {
		this.objectStr = objectStr;
	}

	public StackModel(int titleNo, String objectStr) {
		this.titleNo = titleNo;
		this.objectStr = objectStr;
	}

	public String getObjectStr() {
		return objectStr;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public void setObjectStr(String objectStr) {
		this.objectStr = objectStr;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}
}
