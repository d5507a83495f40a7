/*
 * Holds the daily card list answer and has no setters. Each field is null when not filled, and so
 * is bannerList inside topBanner, so readers must check both levels.
 */
package com.naver.linewebtoon.cn.cardhome.model;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;

import java.util.List;

/** Answer of the card-home (daily) list: the top banners and the titles of the day. */
public class HomeCardResult {

    private TopBanner topBanner;
    private List<CardHomeEpisode> cardHomeEpisodeList;

    public TopBanner getTopBanner() {
        return topBanner;
    }

    public List<CardHomeEpisode> getCardHomeEpisodeList() {
        return cardHomeEpisodeList;
    }

    public static class TopBanner {
        private List<UpdateBanner> bannerList;

        public List<UpdateBanner> getBannerList() {
            return bannerList;
        }
    }
}
