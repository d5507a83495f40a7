package com.naver.linewebtoon.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.FileUriUtil;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppPreferences;

/**
 * One home-screen title card. It is filled either from server data or from the two build
 * factories, and is passed between components as a Parcelable whose write and read order must stay
 * in step.
 */
public class HomeEpisodeItem implements Parcelable {

    public static final int ACTIVITY_DISCOUNT_BG1 = 1;
    public static final int ACTIVITY_DISCOUNT_BG2 = 2;
    /**
     * Values for jumpType. 1 opens the episode list and 2 opens the viewer.
     */
    public static final int JUMP_TYPE_EPISODE_LIST = 1;
    public static final int JUMP_TYPE_VIEWER = 2;

    private int titleNo;
    private String title;
    private String thumbnail;
    private String thumbnailIpad;
    private String shortSynopsis;
    private String secondShortSynopsis;
    private int linkType;

    private int episodeNo;
    private String representGenre;
    private String genre;
    private List<String> subGenre;
    private String genreCode;
    private String viewer;
    private int totalServiceCount;
    private int episodeSeq;
    /**
     * Set through its setter only; neither build factory fills it in.
     */
    private long lastUpdateTime; //最后更新日期
    private String latestEpisodeTitle; //最新章节标题
    private int latestTotalServiceCount;
    private String latestThumbnailImageUrl; //最新章节封面

    private boolean isRecommendForYou; //是不是推荐为你
    private int readMaxEpisodeSeq;
    private int readMaxEpisodeNo;
    private int discountImageType;
    private String discountText;
    private int jumpType;

    private String synopsis;

    private int likeitCount;
    //最后一更在24小时内视为已更新
    private long lastEpisodeRegisterYmdt;
    private boolean newTitle;
    private String restTerminationStatus;

    //该作品是否被借出
    private boolean isBorrow;

    private int type;
    private String waitForFreeText;


    private String garreVioWeekTopLabel;
    private int passCount;

    private WebtoonTitle webtoon;
    private String traceId;
    private String traceInfo;

    /**
     * Builds a card from a locally recorded recent episode. It is marked as not recommended and
     * uses the "seen" caption. linkType, jumpType and the discount fields stay at 0 or null.
     */
    public static HomeEpisodeItem build(RecentEpisode recentEpisode) {
        HomeEpisodeItem episodeItem = new HomeEpisodeItem();
        episodeItem.setTitle(recentEpisode.getTitleName());
        episodeItem.setTitleNo(recentEpisode.getTitleNo());
        episodeItem.setThumbnail(recentEpisode.getTitleThumbnail());
        episodeItem.setGenreCode(recentEpisode.getGenreCode());
        episodeItem.setEpisodeSeq(recentEpisode.getEpisodeSeq());
        episodeItem.setEpisodeNo(recentEpisode.getEpisodeNo());
        episodeItem.setTotalServiceCount(recentEpisode.getServiceCount());
        episodeItem.setLatestTotalServiceCount(recentEpisode.getTotalCount());
        // Resolves the string from the application context, so it must not run before that context
        // exists.
        episodeItem.setSecondShortSynopsis(LineWebtoonApplication.getContext().getResources().getString(R.string.home_follow_up_seen));
        episodeItem.setRecommendForYou(false);
        episodeItem.setViewer(recentEpisode.getViewer());
        episodeItem.setType(recentEpisode.getType());
        return episodeItem;
    }

    /**
     * Builds a "recommend for you" card from a title. Only the name, number, thumbnail and viewer
     * are copied; the episode fields stay at 0.
     */
    public static HomeEpisodeItem build(WebtoonTitle webtoonTitle) {
        HomeEpisodeItem episodeItem = new HomeEpisodeItem();
        episodeItem.setTitle(webtoonTitle.getTitleName());
        episodeItem.setTitleNo(webtoonTitle.getTitleNo());
        episodeItem.setThumbnail(webtoonTitle.getThumbnail());
        episodeItem.setSecondShortSynopsis(LineWebtoonApplication.getContext().getResources().getString(R.string.home_follow_up_recommend_for_you));
        episodeItem.setRecommendForYou(true);
        episodeItem.setViewer(webtoonTitle.getViewer());
        return episodeItem;
    }


    /**
     * Two cards are equal when titleNo, title and the raw thumbnail all match. Other fields such
     * as episodeNo are ignored, so two reads of the same title compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        HomeEpisodeItem other = (HomeEpisodeItem) obj;
        return titleNo == other.titleNo && TextUtils.equals(title, other.title)
                && TextUtils.equals(thumbnail, other.thumbnail);
    }

    @Override
    public int hashCode() {
        int result = titleNo;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        return result;
    }

    /**
     * Data-binding adapter for android:src. A local "file:" thumbnail is loaded from disk;
     * anything else is appended to the configured image server prefix.
     */
    @BindingAdapter({"android:src"})
    public static void loadThumbnail(ImageView view, HomeEpisodeItem episodeItem) {
        // getThumbnail returns the normalised value, so this prefix test runs on the normalised
        // form and not on the raw field.
        if (episodeItem.getThumbnail() != null && episodeItem.getThumbnail().startsWith("file:")) {
            String url = FileUriUtil.decodePath(episodeItem.getThumbnail());
            //去掉 ? 后面的参数
            if (url.contains("?")) {
                // A query string is not part of a file path. For example "/a/b.jpg?v=3" becomes
                // "/a/b.jpg"; otherwise the File would point at a name that does not exist.
                url = url.substring(0, url.indexOf("?"));
            }
            Glide.with(view.getContext())
                    .load(new File(url))
                    .into(view);
            return;
        }

        // The server value is joined with no separator, so the thumbnail path must already carry
        // any leading slash the server expects.
        String imageServer = AppPreferences.getInstance().getImageServer();
        Glide.with(view.getContext())
                .load(imageServer + episodeItem.getThumbnail())
                .into(view);
    }

    public boolean isUpdated() {
        // True when the last episode was registered less than 24 hours ago (86,400,000 ms). An
        // unset value of 0 gives false. A time in the future gives a negative difference and
        // therefore true.
        return System.currentTimeMillis() - getLastEpisodeRegisterYmdt() < TimeUnit.DAYS.toMillis(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format. Every field added here needs a matching read, in the
     * same position, in HomeEpisodeItem(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleNo);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.shortSynopsis);
        dest.writeString(this.secondShortSynopsis);
        dest.writeInt(this.linkType);
        dest.writeInt(this.episodeNo);
        dest.writeString(this.representGenre);
        dest.writeString(this.genre);
        // Pairs with createStringArrayList on the read side. A null list is written as a marker
        // and is read back as null.
        dest.writeStringList(this.subGenre);
        dest.writeString(this.genreCode);
        dest.writeString(this.viewer);
        dest.writeInt(this.totalServiceCount);
        dest.writeInt(this.episodeSeq);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.latestEpisodeTitle);
        dest.writeInt(this.latestTotalServiceCount);
        dest.writeString(this.latestThumbnailImageUrl);
        // Booleans are written as a single byte; the reader treats any non-zero value as true.
        dest.writeByte(this.isRecommendForYou ? (byte) 1 : (byte) 0);
        dest.writeInt(this.readMaxEpisodeSeq);
        dest.writeInt(this.readMaxEpisodeNo);

        dest.writeInt(this.discountImageType);
        dest.writeString(this.discountText);
        dest.writeInt(this.jumpType);
        dest.writeString(this.synopsis);

        dest.writeString(this.thumbnailIpad);
        dest.writeInt(this.likeitCount);
        dest.writeLong(this.lastEpisodeRegisterYmdt);
        dest.writeByte(this.newTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.restTerminationStatus);

        dest.writeInt(this.type);
        dest.writeString(this.waitForFreeText);
        dest.writeString(garreVioWeekTopLabel);
        dest.writeInt(passCount);

        // The nested title is written with its own Parcelable format and may be null.
        dest.writeParcelable(webtoon, flags);
        dest.writeString(this.traceId);
        dest.writeString(this.traceInfo);

        // Written last; the read must also come last.
        dest.writeByte(this.isBorrow ? (byte) 1 : (byte) 0);
    }

    public HomeEpisodeItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch shifts every
     * later value and corrupts them.
     */
    protected HomeEpisodeItem(Parcel in) {
        this.titleNo = in.readInt();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.shortSynopsis = in.readString();
        this.secondShortSynopsis = in.readString();
        this.linkType = in.readInt();
        this.episodeNo = in.readInt();
        this.representGenre = in.readString();
        this.genre = in.readString();
        this.subGenre = in.createStringArrayList();
        this.genreCode = in.readString();
        this.viewer = in.readString();
        this.totalServiceCount = in.readInt();
        this.episodeSeq = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.latestEpisodeTitle = in.readString();
        this.latestTotalServiceCount = in.readInt();
        this.latestThumbnailImageUrl = in.readString();
        this.isRecommendForYou = in.readByte() != 0;
        this.readMaxEpisodeSeq = in.readInt();
        this.readMaxEpisodeNo = in.readInt();

        this.discountImageType = in.readInt();
        this.discountText = in.readString();
        this.jumpType = in.readInt();
        this.synopsis = in.readString();
        this.thumbnailIpad = in.readString();
        this.likeitCount = in.readInt();
        this.lastEpisodeRegisterYmdt = in.readLong();
        this.newTitle = in.readByte() != 0;
        this.restTerminationStatus = in.readString();
        this.type = in.readInt();
        this.waitForFreeText = in.readString();
        this.garreVioWeekTopLabel = in.readString();
        this.passCount = in.readInt();
        // Uses the WebtoonTitle class loader so the nested Parcelable can be rebuilt outside the
        // app's default loader.
        this.webtoon = in.readParcelable(WebtoonTitle.class.getClassLoader());
        this.traceId = in.readString();
        this.traceInfo = in.readString();
        this.isBorrow = in.readByte() != 0;
    }

    public static final Creator<HomeEpisodeItem> CREATOR = new Creator<HomeEpisodeItem>() {
        @Override
        public HomeEpisodeItem createFromParcel(Parcel source) {
            return new HomeEpisodeItem(source);
        }

        @Override
        public HomeEpisodeItem[] newArray(int size) {
            return new HomeEpisodeItem[size];
        }
    };

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the normalised thumbnail; the raw value stays as set and is the one used by equals
     * and toString.
     */
    public String getThumbnail() {
        return ImageUrlUtils.normalize(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public String getSecondShortSynopsis() {
        return secondShortSynopsis;
    }

    public void setSecondShortSynopsis(String secondShortSynopsis) {
        this.secondShortSynopsis = secondShortSynopsis;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public int getTotalServiceCount() {
        return totalServiceCount;
    }

    public void setTotalServiceCount(int totalServiceCount) {
        this.totalServiceCount = totalServiceCount;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLatestEpisodeTitle() {
        return latestEpisodeTitle;
    }

    public void setLatestEpisodeTitle(String latestEpisodeTitle) {
        this.latestEpisodeTitle = latestEpisodeTitle;
    }

    public int getLatestTotalServiceCount() {
        return latestTotalServiceCount;
    }

    public void setLatestTotalServiceCount(int latestTotalServiceCount) {
        this.latestTotalServiceCount = latestTotalServiceCount;
    }

    public String getLatestThumbnailImageUrl() {
        return latestThumbnailImageUrl;
    }

    public void setLatestThumbnailImageUrl(String latestThumbnailImageUrl) {
        this.latestThumbnailImageUrl = latestThumbnailImageUrl;
    }

    public boolean isRecommendForYou() {
        return isRecommendForYou;
    }

    public void setRecommendForYou(boolean recommendForYou) {
        isRecommendForYou = recommendForYou;
    }

    public int getReadMaxEpisodeSeq() {
        return readMaxEpisodeSeq;
    }

    public void setReadMaxEpisodeSeq(int readMaxEpisodeSeq) {
        this.readMaxEpisodeSeq = readMaxEpisodeSeq;
    }

    public int getReadMaxEpisodeNo() {
        return readMaxEpisodeNo;
    }

    public void setReadMaxEpisodeNo(int readMaxEpisodeNo) {
        this.readMaxEpisodeNo = readMaxEpisodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getDiscountImageType() {
        return discountImageType;
    }

    public void setDiscountImageType(int discountImageType) {
        this.discountImageType = discountImageType;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getThumbnailIpad() {
        return thumbnailIpad;
    }

    public void setThumbnailIpad(String thumbnailIpad) {
        this.thumbnailIpad = thumbnailIpad;
    }

    /**
     * Widened to long on return, while the stored value and setter stay int.
     */
    public long getLikeitCount() {
        return likeitCount;
    }

    public void setLikeitCount(int likeitCount) {
        this.likeitCount = likeitCount;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public boolean isNewTitle() {
        return newTitle;
    }

    public void setNewTitle(boolean newTitle) {
        this.newTitle = newTitle;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public List<String> getSubGenre() {
        return subGenre;
    }

    public void setSubGenre(List<String> subGenre) {
        this.subGenre = subGenre;
    }

    public boolean isBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(boolean isBorrow) {
        this.isBorrow = isBorrow;
    }

    /**
     * Gives a View visibility constant for data binding: VISIBLE when the title is borrowed, GONE
     * otherwise.
     */
    public int isBorrowIconVisible() {
        return isBorrow ? View.VISIBLE : View.GONE;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }

    public String getGarreVioWeekTopLabel() {
        return garreVioWeekTopLabel;
    }

    public void setGarreVioWeekTopLabel(String garreVioWeekTopLabel) {
        this.garreVioWeekTopLabel = garreVioWeekTopLabel;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public WebtoonTitle getWebtoon() {
        return webtoon;
    }

    public void setWebtoon(WebtoonTitle webtoon) {
        this.webtoon = webtoon;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    /**
     * Covers only the fields up to readMaxEpisodeNo; the later fields are left out of the output.
     */
    @Override
    public String toString() {
        return "HomeEpisodeItem{"
                + "titleNo=" + titleNo
                + ", title='" + title + '\''
                + ", thumbnail='" + thumbnail + '\''
                + ", shortSynopsis='" + shortSynopsis + '\''
                + ", secondShortSynopsis='" + secondShortSynopsis + '\''
                + ", linkType=" + linkType
                + ", episodeNo=" + episodeNo
                + ", representGenre='" + representGenre + '\''
                + ", genre='" + genre + '\''
                + ", subGenre=" + subGenre
                + ", genreCode='" + genreCode + '\''
                + ", viewer='" + viewer + '\''
                + ", totalServiceCount=" + totalServiceCount
                + ", episodeSeq=" + episodeSeq
                + ", lastUpdateTime=" + lastUpdateTime
                + ", latestEpisodeTitle='" + latestEpisodeTitle + '\''
                + ", latestTotalServiceCount=" + latestTotalServiceCount
                + ", latestThumbnailImageUrl='" + latestThumbnailImageUrl + '\''
                + ", isRecommendForYou=" + isRecommendForYou
                + ", readMaxEpisodeSeq=" + readMaxEpisodeSeq
                + ", readMaxEpisodeNo=" + readMaxEpisodeNo
                + '}';
    }
}
