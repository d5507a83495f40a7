/*
 * ORMLite maps each instance to a DayTitle row linking a weekday name to a WebtoonTitle; the
 * no-argument constructor is what ORMLite uses to build rows on a query.
 */
package com.naver.linewebtoon.title.daily.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.title.model.WebtoonTitle;

/**
 * A title on one page of the daily tab (a weekday name of WeekConstant).
 */
@DatabaseTable(tableName = "DayTitle")
public class DayTitle {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String weekday;
    /**
     * Only the title's id is stored in the row; foreignAutoRefresh loads the full WebtoonTitle
     * whenever a DayTitle is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private WebtoonTitle title;

    public DayTitle() {
    }

    public DayTitle(String weekday, WebtoonTitle title) {
        this.weekday = weekday;
        this.title = title;
    }

    public String getWeekday() {
        return weekday;
    }

    public WebtoonTitle getTitle() {
        return title;
    }
}
