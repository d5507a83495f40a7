/*
 * When signed out or given no cards, it passes the result straight on. Otherwise it asks the card
 * user info endpoint about every card's title and episode, parses the JSON answer with Jackson,
 * and writes the follow, like and like-count values into the matching episodes in place before
 * calling back with the same result object. A failed request goes only to errorListener, and the
 * callback is then not called.
 */
package com.naver.linewebtoon.cn.cardhome;

import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.CardUserInfoParam;
import com.naver.linewebtoon.cn.cardhome.model.CardUserInfoResult;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * Fills the cards with the signed-in user's state: whether each title is followed, and whether the
 * card's episode is liked with its like count (the server's card user info). Signed out, or with no
 * cards, the result is handed on as it is.
 */
public class CardHomeLoader {

    public static void load(final HomeCardResult result, String requestTag, final ResultCallback callback,
            Response.ErrorListener errorListener) {
        // This list is updated in place, so the callback receives the very result object that was
        // passed in, now filled.
        final List<CardHomeEpisode> episodes = result.getCardHomeEpisodeList();
        if (!LoginManager.isLoggedIn() || CollectionUtils.isEmpty(episodes)) {
            callback.onLoaded(result);
            return;
        }
        // One param per card, in card order. For example, cards (title 5, episode 12) and (title
        // 9, episode 3) become a two-element JSON array made by Gson, which UrlHelper puts into
        // the request URL.
        List<CardUserInfoParam> params = new ArrayList<>();
        for (CardHomeEpisode episode : episodes) {
            CardUserInfoParam param = new CardUserInfoParam();
            param.setTitleNo(episode.getTitleNo());
            param.setEpisodeNo(episode.getEpisodeNo());
            params.add(param);
        }
        ApiGetRequest<JsonObject> request = new ApiGetRequest<>(
                UrlHelper.getUrl(R.id.api_card_user_info, new Gson().toJson(params)), JsonObject.class,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        apply(read(response), episodes);
                        callback.onLoaded(result);
                    }
                }, errorListener);
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    private static CardUserInfoResult read(JsonObject response) {
        try {
            // The Gson tree is turned back into text for Jackson, and unknown fields are ignored,
            // so extra keys in the answer do not fail the parse.
            return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(response.toString(), CardUserInfoResult.class);
        } catch (IOException e) {
            // A parse failure is logged and an empty CardUserInfoResult is applied instead, so the
            // callback still runs.
            Logger.error(e);
            return new CardUserInfoResult();
        }
    }

    private static void apply(CardUserInfoResult infos, List<CardHomeEpisode> episodes) {
        if (infos.getCardUserInfos() == null) {
            return;
        }
        // Each info is checked against every card, so the work grows with infos times cards. A
        // card matches only on both title and episode number; cards with no info keep their
        // values, and when two infos match the same card the later one wins.
        for (CardUserInfoResult.CardUserInfo info : infos.getCardUserInfos()) {
            for (CardHomeEpisode episode : episodes) {
                if (episode.getTitleNo() == info.getTitleNo() && episode.getEpisodeNo() == info.getEpisodeNo()) {
                    episode.setDidSubscribe(info.isSubscribed());
                    episode.setDidLike(info.isLikeIt());
                    episode.setLikeitCount(info.getLikeItCount());
                }
            }
        }
    }
}
