/*
 * Implemented by screens and passed to EpisodeListEventConstants, which reads the three URLs and
 * the limit message from it and reports status and toggle results back.
 */
package com.naver.linewebtoon.episode.list.favorite;

/** A screen with a favorite button: gives the favorite API addresses and shows the answers. */
public interface FavoriteView {

    String getFavoriteStatusApi();

    String getFavoriteAddApi();

    String getFavoriteCancelApi();

    void onResponseFavoriteStatus(boolean isFavorite);

    void onChangedFavoriteStatus(boolean isFavorite);

    String getFavoriteLimitExceedMessage();

    boolean isPromotionTarget();
}
