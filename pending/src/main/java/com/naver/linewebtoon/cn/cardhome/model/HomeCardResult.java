package com.naver.linewebtoon.cn.cardhome.model;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;

import java.util.List;

/** The cards of one day on the card home and daily pages: the top banners and the episode cards. */
public class HomeCardResult {

    private TopBanner topBanner;
    private List<CardHomeEpisode> cardHomeEpisodeList;

    public TopBanner getTopBanner() {
        return topBanner;
    }

    public List<CardHomeEpisode> getCardHomeEpisodeList() {
        return cardHomeEpisodeList;
    }

    /** The banner row above the cards. */
    public static class TopBanner {

        private List<UpdateBanner> bannerList;

        public List<UpdateBanner> getBannerList() {
            return bannerList;
        }
    }
}
