/*
 * When signed out or given no cards, it hands the result straight to the callback. Otherwise it
 * fetches the followed titles' cards with a tagged CardHomeRequest, sets each card's follow flag
 * in place from those titles, and calls back with the same result object. A failed request reaches
 * only errorListener, and the callback is then not called.
 */
package com.naver.linewebtoon.cn.cardhome;

import com.android.volley.Response;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import java.util.HashSet;
import java.util.Set;

import request.CardHomeRequest;

/**
 * Marks the cards whose titles the signed-in user follows, from the followed titles' card list.
 * Signed out, or with no cards, the result is handed on as it is.
 */
public class CardFavoriteLoader {

    public static void load(final HomeCardResult result, String requestTag, final ResultCallback callback,
            Response.ErrorListener errorListener) {
        if (!LoginManager.isLoggedIn() || CollectionUtils.isEmpty(result.getCardHomeEpisodeList())) {
            callback.onLoaded(result);
            return;
        }
        CardHomeRequest request = new CardHomeRequest(new Response.Listener<HomeCardResult>() {
            @Override
            public void onResponse(HomeCardResult favorites) {
                // For example, if followed cards come back for titles 3 and 7 and the result holds
                // cards for titles 3 and 5, card 3 is marked followed and card 5 is not. A null
                // answer leaves the set empty, so every card is marked not followed.
                Set<Integer> followed = new HashSet<>();
                if (favorites != null && favorites.getCardHomeEpisodeList() != null) {
                    for (CardHomeEpisode episode : favorites.getCardHomeEpisodeList()) {
                        followed.add(episode.getTitleNo());
                    }
                }
                for (CardHomeEpisode episode : result.getCardHomeEpisodeList()) {
                    episode.setDidSubscribe(followed.contains(episode.getTitleNo()));
                }
                callback.onLoaded(result);
            }
        }, errorListener);
        // The caller's tag lets it cancel this request together with its other requests.
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }
}
