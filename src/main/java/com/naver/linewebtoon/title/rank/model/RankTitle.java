package com.naver.linewebtoon.title.rank.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.title.model.WebtoonTitle;

/**
 * ORMLite table with one row per ranked title. The same title can appear in several ranking types,
 * told apart by rankType.
 */
@DatabaseTable
public class RankTitle {

    /**
     * The database assigns this id, so it does not identify a title across ranking types.
     */
    @DatabaseField(generatedId = true)
    private int id;

    //名次
    public static final String COLUMN_PLACE = "place";
    @DatabaseField(columnName = COLUMN_PLACE)
    private int place;

    //排行榜类型
    public static final String COLUMN_RANK_TYPE = "rankType";
    @DatabaseField(columnName = COLUMN_RANK_TYPE)
    private String rankType;

    private static final String TITLE_NO_FIELD_NAME = "titleNo";

    /**
     * JSON key "webtoon" is mapped for both Jackson and Gson. The database stores only the title's
     * id in the indexed titleNo column. foreignAutoRefresh loads the full WebtoonTitle whenever a
     * row is read.
     */
    @JsonProperty("webtoon")
    @SerializedName("webtoon")
    @DatabaseField(
            columnName = TITLE_NO_FIELD_NAME,
            index = true,
            foreign = true,
            foreignAutoRefresh = true)
    private WebtoonTitle title;

    public int getId() {
        return id;
    }

    public int getPlace() {
        return place;
    }

    public String getRankType() {
        return rankType;
    }

    public WebtoonTitle getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setTitle(WebtoonTitle title) {
        this.title = title;
    }
}
