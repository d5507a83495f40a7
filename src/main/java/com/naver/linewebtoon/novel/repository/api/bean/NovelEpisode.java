package com.naver.linewebtoon.novel.repository.api.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * Novel 에피소드
 */
public class NovelEpisode {
    public static final String COLUMN_TITLE_NO = "novelId";
    public static final String COLUMN_EPISODE_NO = "episodeNo";
    public static final String COLUMN_READ = "read";
    public static final String COLUMN_READ_TIME = "readTime";
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86400000.
     */
    public static final long ONE_DAY = 86400000L;
    /**
     * 소설시리즈 ID
     */
    @DatabaseField(columnName = COLUMN_TITLE_NO)
    public int novelId;
    /**
     * 회차번호
     */
    @DatabaseField(columnName = COLUMN_EPISODE_NO)
    public int novelEpisodeNo;
    /**
     * 본 시간
     */
    @DatabaseField(columnName = COLUMN_READ_TIME)
    public long readTime;

    public int price;
    /**
     * 대표이미지
     */
    public String thumbnail;
    /**
     * 소설회차 제목
     */
    public String novelEpisodeTitle;
    /**
     * 유료전환여부
     */
    public boolean isSale;
    /**
     * 노출예정시간
     */
    public long exposureYmdt;
    /**
     * 소설회차 서비스 상태
     */
    public String serviceStatus;
    /**
     * 마지막 소설읽기
     */
    public boolean isMark;
    /**
     * 그냥 회차.
     */
    public boolean isFP;
    /**
     * 대기 회차.
     */
    public boolean isDP;
    /**
     * 노출예정시간
     */
    public String exposureTime;
    /**
     * 읽기 가능 시간
     */
    public String borrowTime;
    /**
     * 읽은 여부.
     */
    @DatabaseField(columnName = COLUMN_READ)
    public boolean read;

    public int likeCount;
    /**
     * 구매완료 여부
     */
    public boolean hasPurchased;
    /**
     * 대출 가능여부
     */
    public boolean canBorrow;
    /**
     * 대출여부
     */
    public boolean borrowed;
    /**
     * 대출 유효기간 종료
     */
    public boolean hasBorrowed;

    public boolean likeit;
    /**
     * 使用在数据库中，主键。
     */
    @DatabaseField(id = true, useGetSet = true)
    private String id;

    /**
     * The primary key is the two numbers joined as text with a separator, for example novelId 12
     * and episode 3 give "12_3".
     */
    public String getId() {
        return novelId + "_" + novelEpisodeNo;
    }

    public void setId(String id) {
        this.id = id;
    }
}
