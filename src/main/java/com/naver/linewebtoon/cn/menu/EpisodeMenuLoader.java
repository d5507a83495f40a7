/*
 * Each call makes a new BottomMenuModel and releases it in whichever callback ends the request, so
 * every load cleans up its own model. Only success reaches the Callback; a failure is logged, and
 * the caller hears nothing.
 */
package com.naver.linewebtoon.cn.menu;

import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.episode.viewer.effect.model.BottomMenuModel;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import logging.Logger;

/** Loads what an episode's bottom menu shows: its first comment page (count, best comments). */
public final class EpisodeMenuLoader {

    public interface Callback {
        void onLoaded(CommentDatas response);
    }

    private EpisodeMenuLoader() {
    }

    public static void load(EpisodeViewerData viewerData, Callback callback) {
        BottomMenuModel model = new BottomMenuModel();
        model.setCallback(new BottomMenuModel.RequestCallback<CommentDatas>() {
            @Override
            public void onResponse(CommentDatas response) {
                model.release();
                callback.onLoaded(response);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                model.release();
                Logger.warn(error);
            }
        });
        // The callback is set before the request starts, so no answer can arrive unobserved.
        model.bottomMenuCommentInfo(viewerData.getTitleNo(), viewerData.getEpisodeNo());
    }
}
