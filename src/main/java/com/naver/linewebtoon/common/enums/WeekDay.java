package com.naver.linewebtoon.common.enums;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import logging.Logger;

public enum WeekDay {
	MONDAY(Calendar.MONDAY, "mon", 0),
	TUESDAY(Calendar.TUESDAY, "tue", 1),
	WEDNESDAY(Calendar.WEDNESDAY, "wed", 2),
	THURSDAY(Calendar.THURSDAY, "thu", 3),
	FRIDAY(Calendar.FRIDAY, "fri", 4),
	SATURDAY(Calendar.SATURDAY, "sat", 5),
	SUNDAY(Calendar.SUNDAY, "sun", 6),
	/**
	 * Not real weekdays; their day values -1 and 0 lie outside Calendar's 1 to 7 range so today()
	 * never returns them.
	 */
	TERMINATION(-1, "com", 7),
	NEW_PRODUCT(0, "new", 8);

	public static final String COMPLETE = "COMPLETE";

	private final int mDayOfWeek;
	private final String mNclicksAreaName;
	private final int sortOrder;

	WeekDay(int dayOfWeek, String nclicksAreaName, int sortOrder) {
		this.mDayOfWeek = dayOfWeek;
		this.mNclicksAreaName = nclicksAreaName;
		this.sortOrder = sortOrder;
	}

	public static WeekDay findByDayOfSortOrder(int sortOrder) {
		for (WeekDay day : WeekDay.values()) {
			if (day.sortOrder == sortOrder) {
				return day;
			}
		}
		return null;
	}

	public static WeekDay findByDayOfWeek(int dayOfWeek) {
		for (WeekDay day : WeekDay.values()) {
			if (day.mDayOfWeek == dayOfWeek) {
				return day;
			}
		}
		return null;
	}

	/**
	 * Null or unknown names fall back to the current weekday rather than null.
	 */
	public static WeekDay findByName(String name) {
		if (name == null) {
			return today();
		}
		for (WeekDay day : WeekDay.values()) {
			if (TextUtils.equals(name, day.name())) {
				return day;
			}
		}
		return today();
	}

	/**
	 * Each decimal digit is a 1-based sort order, e.g. 15 gives {"MONDAY", "FRIDAY"}. A digit 0 or
	 * above 9 has no match and throws a NullPointerException; zero or negative input returns null.
	 */
	public static String[] getUpdateWeekdays(int updateDays) {
		if (updateDays > 0) {
			String xday = String.valueOf(updateDays);
			String[] xcharArray = new String[xday.length()];
			for (int i = 0; i < xday.length(); i++) {
				xcharArray[i] = xday.substring(i, i+1);
			}
			String[] daysOfEng = new String[xcharArray.length];
			for (int j = 0; j < xcharArray.length; j++) {
				WeekDay weekDay = WeekDay.findByDayOfSortOrder(Integer.parseInt(xcharArray[j]) - 1);
				daysOfEng[j] = weekDay.name();
			}

			return daysOfEng;
		}
		return null;
	}

	/**
	 * Indexed by sort order; the empty last entry serves TERMINATION, and NEW_PRODUCT (order 8) is
	 * out of range.
	 */
	public static String[] sWeekDayNamesForZH = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",""};

	/** Short names of the weekdays; the Chinese names are already short, so they are the same. */
	public static List<String> resolveShortWeekday(String[] engWeekdays) {
		return resolveWeekday(engWeekdays);
	}

	public static List<String> resolveWeekday(String[] engWeekdays) {
		return resolveWeekday(engWeekdays, sWeekDayNamesForZH);
	}

	/**
	 * Unknown names or out-of-range orders are logged and skipped, so the result may be shorter
	 * than the input.
	 */
	private static List<String> resolveWeekday(String[] engWeekdays, String[] weekDayNamesForZH) {
		String[] daysOfWeek = engWeekdays;
		List<String> results = new ArrayList<>();
		for (String engWeekday : daysOfWeek) {
			try {
				results.add(weekDayNamesForZH[valueOf(engWeekday).getSortOrder()]);
			} catch (Exception e) {
				Logger.warn(e);
			}

		}
		return results;
	}

	public static WeekDay today() {
		Calendar calendar = Calendar.getInstance();
		return findByDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
	}

	public static WeekDay tomorrow() {
		WeekDay weekDay = today();
		int dayOfWeek = weekDay.getDayOfWeek() + 1;
		// Calendar counts Sunday as 1 and Saturday as 7, so after Saturday it wraps to Sunday.
		if (dayOfWeek == 8) {
			dayOfWeek = 1;
		}
		return findByDayOfWeek(dayOfWeek);
	}
	/**
	 * Calendar.DAY_OF_WEEK value (1-7); -1 for TERMINATION, 0 for NEW_PRODUCT
	 */
	public int getDayOfWeek() {
		return mDayOfWeek;
	}

	public String getNclicksAreaName() {
		return mNclicksAreaName;
	}

	public int getSortOrder() {
		return sortOrder;
	}
}
