package com.naver.linewebtoon.title.model;

import android.os.Parcel;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.j256.ormlite.field.DatabaseField;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.DateConverter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Title with service data such as mana, score, likes and episode counts. The parcel field order
 * here must match between writeToParcel and the Parcel constructor, after the Title fields.
 */
public class ServiceTitle extends Title {
    public static final String FIELD_NAME_NEW_TITLE = "newTitle";
    public static final String FIELD_NAME_HOT_TITLE = "hotTitle";
    public static final String LAST_EP_REGISTER_FIELD_NAME = "lastEpisodeRegisterYmdt";
    public static final String MANA_FIELD_NAME = "mana";
    public static final String FIELD_LIKE_IT_COUNT = "likeitCount";
    public static final String STAR_SCORE_AVERAGE_FIELD_NAME = "starScoreAverage";
    public static final String LASTED_REGISTER = "registerYmdt";
    public static final String TOTAL_EPISODE_COUNT = "totalServiceEpisodeCount";
    public static final String LINK_URL_FIELD_NAME = "linkUrl";


    /**
     * 画作的成长值
     */
    @DatabaseField(columnName = MANA_FIELD_NAME)
    private int mana;

    /**
     * 最后更新时间
     */
    @DatabaseField(columnName = LAST_EP_REGISTER_FIELD_NAME, index = true)
    private String lastEpisodeRegisterYmdt;

    /**
     * 是否为最新作品
     */
    @DatabaseField(columnName = FIELD_NAME_NEW_TITLE)
    private boolean newTitle;

    /**
     * 是否为热门作品
     */
    @DatabaseField(columnName = FIELD_NAME_HOT_TITLE)
    private boolean hotTitle;

    /**
     * Stored under the default column name registerYmdt, which LASTED_REGISTER also holds.
     */
    @DatabaseField
    private String registerYmdt;

    /**
     * 画作评分
     */
    @DatabaseField(columnName = STAR_SCORE_AVERAGE_FIELD_NAME)
    private float starScoreAverage;

    /**
     * 喜欢数量
     */
    @DatabaseField(columnName = FIELD_LIKE_IT_COUNT)
    private long likeitCount;

    /**
     * 第一话id
     */
    @DatabaseField
    private int firstEpisodeNo;

    @DatabaseField
    private String restNotice;

    /**
     * 已上线的总集数
     */
    @DatabaseField(columnName = TOTAL_EPISODE_COUNT)
    private int totalServiceEpisodeCount = 0;
    /**
     * 平台跳转地址
     */
    @DatabaseField(columnName = LINK_URL_FIELD_NAME)
    private String linkUrl;

    public ServiceTitle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Data binding adapter for the likeItCount attribute; the text comes from CountFormatter.
     */
    @BindingAdapter("likeItCount")
    public static void setLikeCount(TextView likeView, ServiceTitle serviceTitle) {
        likeView.setText(CountFormatter.format(serviceTitle.getLikeitCount()));
    }

    public int getFirstEpisodeNo() {
        return firstEpisodeNo;
    }

    /**
     * 更新时间
     */
    public Date getLastEpisodeRegisterYmdt() {
        // An unparsable or missing date is treated as the current time, so such titles look just
        // updated.
        try {
            return DateConverter.parseDate(lastEpisodeRegisterYmdt);
        } catch (Exception e) {
            return new Date();
        }
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMana() {
        return mana;
    }

    public String getRegisterYmdt() {
        return registerYmdt;
    }

    public String getRestNotice() {
        return restNotice;
    }

    /**
     * 星级
     */
    public float getStarScoreAverage() {
        return starScoreAverage;
    }

    /**
     * 已上线的总集数
     */
    public int getTotalServiceEpisodeCount() {
        return totalServiceEpisodeCount;
    }

    /**
     * 是否为热门作品
     */
    public boolean isHotTitle() {
        return hotTitle;
    }

    public boolean isNewTitle() {
        return newTitle;
    }

    public void setFirstEpisodeNo(int firstEpisodeNo) {
        this.firstEpisodeNo = firstEpisodeNo;
    }

    public void setHotTitle(boolean hotTitle) {
        this.hotTitle = hotTitle;
    }

    /**
     * If formatting fails, the current time is stored instead.
     */
    public void setLastEpisodeRegisterYmdt(Date lastEpisodeRegisterYmdt) {
        try {
            this.lastEpisodeRegisterYmdt = DateConverter.formatDate(lastEpisodeRegisterYmdt);
        } catch (Exception e) {
            //formatter error
            this.lastEpisodeRegisterYmdt = DateConverter.formatDate(new Date());
        }
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void setNewTitle(boolean newTitle) {
        this.newTitle = newTitle;
    }

    public void setRegisterYmdt(String registerYmdt) {
        this.registerYmdt = registerYmdt;
    }

    public void setRestNotice(String restNotice) {
        this.restNotice = restNotice;
    }

    public void setStarScoreAverage(float starScoreAverage) {
        this.starScoreAverage = starScoreAverage;
    }

    public void setTotalServiceEpisodeCount(int totalServiceEpisodeCount) {
        this.totalServiceEpisodeCount = totalServiceEpisodeCount;
    }

    /**
     * True when the last episode date is less than 24 hours ago, e.g. 23 hours ago gives true, 25
     * hours gives false. Because the getter falls back to now, an unparsable date also yields
     * true; the null branch is never reached.
     */
    public boolean isUpdated() {
        Date date = getLastEpisodeRegisterYmdt();
        if (date == null) {
            return false;
        } else {
            return System.currentTimeMillis() - date.getTime() < TimeUnit.DAYS.toMillis(1);
        }

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.starScoreAverage);
        out.writeInt(this.mana);
        // A null date is written as 0, which reads back as the epoch rather than null, so the null
        // state does not survive a parcel round trip.
        if (lastEpisodeRegisterYmdt == null) {
            out.writeLong(0);
        } else {
            try {
                out.writeLong(DateConverter.parseDate(lastEpisodeRegisterYmdt).getTime());
            } catch (Exception e) {
                // Unparsable dates are written as the current time.
                out.writeLong(new Date().getTime());
            }
        }

        out.writeInt(this.newTitle ? 1 : 0);
        out.writeInt(this.hotTitle ? 1 : 0);
        out.writeString(registerYmdt);
        out.writeInt(totalServiceEpisodeCount);
        out.writeString(linkUrl);
        out.writeInt(this.firstEpisodeNo);
        out.writeString(this.restNotice);
        out.writeLong(this.likeitCount);
    }

    public ServiceTitle(Parcel in) {
        super(in);
        this.starScoreAverage = in.readFloat();
        this.mana = in.readInt();
        // Always re-formats to a string, so a value written as 0 becomes the formatted epoch date.
        this.lastEpisodeRegisterYmdt = DateConverter.formatDate(new Date(in.readLong()));
        // Booleans travel as 1 or 0 ints.
        this.newTitle = in.readInt() == 1;
        this.hotTitle = in.readInt() == 1;
        this.registerYmdt = in.readString();
        this.totalServiceEpisodeCount = in.readInt();
        this.linkUrl = in.readString();
        this.firstEpisodeNo = in.readInt();
        this.restNotice = in.readString();
        this.likeitCount = in.readLong();
    }
}
