package com.naver.linewebtoon.home.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.util.List;
import java.util.Map;

/**
 * Home page model; extends BaseObservable so the two detail lists can push changes to data-bound
 * views.
 */
public class HomeResult extends BaseObservable {

    /**
     * Module type codes are not in numeric order: the bar banners are 5 and 10 and the notice is
     * 11.
     */
    public static final int TYPE_BANNER = 1; // banner
    public static final int TYPE_RECENT_SEEN = 2; // 我看过的
    public static final int TYPE_RANK = 3; // 排行榜
    public static final int TYPE_ACTIVITY = 4;//活动类型

    public static final int TYPE_BAR_BANNER1 = 5;
    public static final int TYPE_BAR_BANNER2 = 10;

    public static final int TYPE_BAR_NOTICE = 11;

    public static final int TYPE_RECOMMEND = 6;//推荐
    public static final int TYPE_OPERATION = 7;//运营类型
    public static final int TYPE_NEW = 8; // 最新上架
    public static final int TYPE_TOPIC = 9; // 专题

    /**
     * activityType values for an activity module, compared with HomeResultData.activityType.
     */
    public static final int ACTIVITY_TYPE_SINGLE = 1;// 单张活动
    public static final int ACTIVITY_TYPE_1x3 = 2; // 1X3活动
    public static final int ACTIVITY_TYPE_2x3 = 3;// 2X3活动


    private BannerList topBanner;
    private RecommendResult recommendResult;
    private List<HomeBannerItem> bannerPlacementList;
    private List<HomeGenreItem> genres;
    private List<HomeTopicItem> webtoon_collection_list;
    private HomeRankResult ranking;
    private List<HomeEpisodeItem> homeNew;
    private List<HomeEpisodeItem> leadUpLookList;

    private List<HomeResultData> dataList;
    private List<HomeEpisodeItem> recommend_map_list;
    private List<CardHomeEpisode> favoriteTitleList;
    /**
     * 首页-追更中
     */
    private List<HomeEpisodeItem> followUpList;
    private Map<String, Genre> genreMap;

    private List<HomeEpisodeItem> genreDetailTitles;
    private List<HomeEpisodeItem> rankDetailTitles;


    /**
     * existAliRec is a String flag rather than a boolean, so callers compare its text.
     */
    public static class RecommendResult {
        private List<HomeEpisodeItem> dongmanRecommendContentList;
        private String existAliRec;//是否获取到阿里的推荐内容

        public List<HomeEpisodeItem> getDongmanRecommendContentList() {
            return dongmanRecommendContentList;
        }

        public String getExistAliRec() {
            return existAliRec;
        }

        public void setDongmanRecommendContentList(List<HomeEpisodeItem> dongmanRecommendContentList) {
            this.dongmanRecommendContentList = dongmanRecommendContentList;
        }

        public void setExistAliRec(String existAliRec) {
            this.existAliRec = existAliRec;
        }


    }

    /**
     * One home module; type selects which of the list fields carry data, and the rest stay null.
     */
    public static class HomeResultData {
        private int activityType;
        private int type;    //模块类型
        private String moduleName;
        private String moduleSubName; //模块副标题
        private String existAliRec;//是否获取到推荐阿里内容
        private String endTime;

        private List<Banner> bannerList;

        private List<HomeEpisodeItem> titleList;
        private List<HomeTopicItem> webtoonCollectionList;

        private List<HomeEpisodeItem> titleNewRanking;
        private List<HomeEpisodeItem> titleWeeklyRanking;
        private List<HomeEpisodeItem> titleTotalRanking;

        private List<HomeEpisodeItem> titleGarreVioWeekRanking;

        private Map<String, Genre> genreMap;

        /**
         * Defaults to 1, so isNewUser is true until the server sends another status.
         */
        private int userStatus = 1; //1：新用户
        private boolean isFeedAd;//是否包含广告
        private boolean isNeedResetGridIndex;

        public int getActivityType() {
            return activityType;
        }

        public List<Banner> getBannerList() {
            return bannerList;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExistAliRec() {
            return existAliRec;
        }

        public Map<String, Genre> getGenreMap() {
            return genreMap;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleSubName() {
            return moduleSubName;
        }

        public List<HomeEpisodeItem> getTitleList() {
            return titleList;
        }

        public List<HomeEpisodeItem> getTitleGarreVioWeekRanking() {
            return titleGarreVioWeekRanking;
        }

        public List<HomeEpisodeItem> getTitleNewRanking() {
            return titleNewRanking;
        }

        public List<HomeEpisodeItem> getTitleTotalRanking() {
            return titleTotalRanking;
        }

        public List<HomeEpisodeItem> getTitleWeeklyRanking() {
            return titleWeeklyRanking;
        }

        public int getType() {
            return type;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public List<HomeTopicItem> getWebtoonCollectionList() {
            return webtoonCollectionList;
        }

        public boolean isFeedAd() {
            return isFeedAd;
        }

        public boolean isNeedResetGridIndex() {
            return isNeedResetGridIndex;
        }

        public boolean isNewUser() {
            return userStatus == 1;
        }


        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setBannerList(List<Banner> bannerList) {
            this.bannerList = bannerList;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExistAliRec(String existAliRec) {
            this.existAliRec = existAliRec;
        }

        public void setGenreMap(Map<String, Genre> genreMap) {
            this.genreMap = genreMap;
        }

        /**
         * Setter named setIsFeedAd while the getter is isFeedAd; keep both names if JSON mapping
         * relies on them.
         */
        public void setIsFeedAd(boolean feedAd) {
            isFeedAd = feedAd;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setModuleSubName(String moduleSubName) {
            this.moduleSubName = moduleSubName;
        }

        public void setNeedResetGridIndex(boolean needResetGridIndex) {
            isNeedResetGridIndex = needResetGridIndex;
        }

        public void setTitleList(List<HomeEpisodeItem> titleList) {
            this.titleList = titleList;
        }

        public void setTitleGarreVioWeekRanking(List<HomeEpisodeItem> titleGarreVioWeekRanking) {
            this.titleGarreVioWeekRanking = titleGarreVioWeekRanking;
        }

        public void setTitleNewRanking(List<HomeEpisodeItem> titleNewRanking) {
            this.titleNewRanking = titleNewRanking;
        }

        public void setTitleTotalRanking(List<HomeEpisodeItem> titleTotalRanking) {
            this.titleTotalRanking = titleTotalRanking;
        }

        public void setTitleWeeklyRanking(List<HomeEpisodeItem> titleWeeklyRanking) {
            this.titleWeeklyRanking = titleWeeklyRanking;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setWebtoonCollectionList(List<HomeTopicItem> webtoonCollectionList) {
            this.webtoonCollectionList = webtoonCollectionList;
        }
    }


    @Bindable
    public List<HomeEpisodeItem> getGenreDetailTitles() {
        if (genreDetailTitles == null) {
            if (genres != null && !genres.isEmpty() && genres.get(0) != null) {
                return genres.get(0).getTitleList();
            }
        }
        // Stays null when genres is null, empty or starts with a null element.
        return genreDetailTitles;
    }

    @Bindable
    public List<HomeEpisodeItem> getRankDetailTitles() {
        if (rankDetailTitles == null) {
            if (ranking != null && ranking.getTitleWeeklyRanking() != null) {
                return ranking.getTitleWeeklyRanking();
            }
        }
        return rankDetailTitles;
    }

    /**
     * Passing null restores the fallback to the first genre's titles.
     */
    public void setGenreDetailTitles(List<HomeEpisodeItem> genreDetailTitles) {
        this.genreDetailTitles = genreDetailTitles;
        // data binding property id of genreDetailTitles
        notifyPropertyChanged(5);
    }

    /**
     * Passing null restores the weekly-ranking fallback.
     */
    public void setRankDetailTitles(List<HomeEpisodeItem> rankDetailTitles) {
        this.rankDetailTitles = rankDetailTitles;
        // data binding property id of rankDetailTitles
        notifyPropertyChanged(14);
    }

    public List<HomeBannerItem> getBannerPlacementList() {
        return bannerPlacementList;
    }

    public List<HomeResultData> getDataList() {
        return dataList;
    }

    public List<CardHomeEpisode> getFavoriteTitleList() {
        return favoriteTitleList;
    }

    /**
     * Getter is named getFollowList while the setter is setFollowUpList, so a bean-property mapper
     * sees no matching pair.
     */
    public List<HomeEpisodeItem> getFollowList() {
        return followUpList;
    }

    public Map<String, Genre> getGenreMap() {
        return genreMap;
    }

    public List<HomeGenreItem> getGenres() {
        return genres;
    }

    public List<HomeEpisodeItem> getHomeNew() {
        return homeNew;
    }

    public List<HomeEpisodeItem> getLeadUpLookList() {
        return leadUpLookList;
    }

    public HomeRankResult getRanking() {
        return ranking;
    }

    public RecommendResult getRecommendResult() {
        return recommendResult;
    }

    public List<HomeEpisodeItem> getRecommend_map_list() {
        return recommend_map_list;
    }

    public BannerList getTopBanner() {
        return topBanner;
    }

    public List<HomeTopicItem> getWebtoon_collection_list() {
        return webtoon_collection_list;
    }

    public void setBannerPlacementList(List<HomeBannerItem> bannerPlacementList) {
        this.bannerPlacementList = bannerPlacementList;
    }

    public void setDataList(List<HomeResultData> dataList) {
        this.dataList = dataList;
    }

    public void setFavoriteTitleList(List<CardHomeEpisode> favoriteTitleList) {
        this.favoriteTitleList = favoriteTitleList;
    }

    public void setFollowUpList(List<HomeEpisodeItem> followUpList) {
        this.followUpList = followUpList;
    }

    public void setGenreMap(Map<String, Genre> genreMap) {
        this.genreMap = genreMap;
    }

    public void setGenres(List<HomeGenreItem> genres) {
        this.genres = genres;
    }

    public void setHomeNew(List<HomeEpisodeItem> homeNew) {
        this.homeNew = homeNew;
    }

    public void setLeadUpLookList(List<HomeEpisodeItem> leadUpLookList) {
        this.leadUpLookList = leadUpLookList;
    }

    public void setRanking(HomeRankResult ranking) {
        this.ranking = ranking;
    }

    public void setRecommendResult(RecommendResult recommendResult) {
        this.recommendResult = recommendResult;
    }

    public void setRecommend_map_list(List<HomeEpisodeItem> recommend_map_list) {
        this.recommend_map_list = recommend_map_list;
    }

    public void setTopBanner(BannerList topBanner) {
        this.topBanner = topBanner;
    }

    public void setWebtoon_collection_list(List<HomeTopicItem> webtoon_collection_list) {
        this.webtoon_collection_list = webtoon_collection_list;
    }


    @Override
    public String toString() {
        // Labels recommendResult as dongmanRecommendContentList and prints the raw detail fields,
        // not the fallbacks.
        return "HomeResult{" +
                "topBanner=" + topBanner +
                ", dongmanRecommendContentList=" + recommendResult +
                ", bannerPlacementList=" + bannerPlacementList +
                ", genres=" + genres +
                ", webtoon_collection_list=" + webtoon_collection_list +
                ", ranking=" + ranking +
                ", homeNew=" + homeNew +
                ", genreDetailTitles=" + genreDetailTitles +
                ", rankDetailTitles=" + rankDetailTitles +
                '}';
    }
}
