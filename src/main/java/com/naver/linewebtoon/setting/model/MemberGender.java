package com.naver.linewebtoon.setting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户性别
 * 
 */
public enum MemberGender {
	/**
	 * Order values 0, 1, 2 match declaration order, so findGenderByOrder and the selector array
	 * line up with ordinal positions.
	 */
	U(0, "请选择性别", "", "U"), B(1, "男", "男", "B"), G(2, "女", "女", "G");
	private int order;
	private String gender;
	private String text;
	private String save;

	/**
	 * Setters below change shared enum constants, so any change is seen app-wide.
	 */
	private MemberGender(int order, String gender, String text, String save) {
		this.order = order;
		this.gender = gender;
		this.text = text;
		this.save = save;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSave() {
		return save;
	}

	public void setSave(String save) {
		this.save = save;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Unknown orders, for example 5 or -1, fall back to U rather than returning null.
	 */
	public static MemberGender findGenderByOrder(int order) {
		for (MemberGender gender : MemberGender.values()) {
			if (gender.getOrder() == order) {
				return gender;
			}
		}
		return U;
	}

	/**
	 * Returns display labels in declaration order, so index i in the array corresponds to order i.
	 */
	public static String[] getAllMemberGenderSelector() {
		List<String> list = new ArrayList<String>();
		for (MemberGender gender : MemberGender.values()) {
			list.add(gender.getGender());
		}
		return list.toArray(new String[list.size()]);
	}
}
