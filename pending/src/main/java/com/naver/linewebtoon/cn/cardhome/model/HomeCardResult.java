package com.naver.linewebtoon.cn.cardhome.model;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;

import java.util.List;

<<<<<<< HEAD
/** The cards of one day on the card home and daily pages: the top banners and the episode cards. */
=======
/** Answer of the card-home (daily) list: the top banners and the titles of the day. */
>>>>>>> main
public class HomeCardResult {

    private TopBanner topBanner;
    private List<CardHomeEpisode> cardHomeEpisodeList;

    public TopBanner getTopBanner() {
        return topBanner;
    }

    public List<CardHomeEpisode> getCardHomeEpisodeList() {
        return cardHomeEpisodeList;
    }

<<<<<<< HEAD
    /** The banner row above the cards. */
    public static class TopBanner {

=======
    public static class TopBanner {
>>>>>>> main
        private List<UpdateBanner> bannerList;

        public List<UpdateBanner> getBannerList() {
            return bannerList;
        }
    }
}
