package com.naver.linewebtoon.title.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.common.enums.TitleType;

/**
 * Row per titleNo recording whether the age warning has been shown; titleNo alone is the id, so
 * two titles with the same number but different types share one row.
 */
@DatabaseTable(tableName = "AgeGradeTitle")
public class AgeGradeTitle {

    public static final String TITLE_NO = "titleNo";
    public static final String TITLE_TYPE = "titleType";
    public static final String WARNING_EXPOSURE = "warning_exposure";

    @DatabaseField(columnName = TITLE_NO, id = true)
    int titleNo;

    @DatabaseField(columnName = TITLE_TYPE)
    String titleType;

    @DatabaseField(columnName = WARNING_EXPOSURE)
    boolean exposure;


    /**
     * Stores the enum name as the type, so renaming a TitleType constant orphans rows already
     * saved.
     */
    public AgeGradeTitle(int titleNo, TitleType titleType) {
        setTitleNo(titleNo);
        setTitleType(titleType.name());
    }

    /**
     * No-argument constructor kept for ORMLite, which builds rows through it.
     */
    public AgeGradeTitle() {
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getTitleType() {
        return titleType;
    }

    public boolean isExposure() {
        return exposure;
    }

    public void setExposure(boolean exposure) {
        this.exposure = exposure;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }


}
