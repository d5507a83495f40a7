package com.naver.linewebtoon.cn.episode.viewer.effect.callback;

import com.naver.linewebtoon.cn.episode.viewer.widget.CustomBaseViewer;

import app.viewer.decorator.CommentDecorator;

/**
 * Passes the viewer's bottom visibility to the comment bar, which is locked while the bottom is
 * shown.
 */
public class EffectViewBottomListener extends CustomBaseViewer.OnScrollListener {

    private CommentDecorator bottomBar;

    @Override
    public void onBottomVisibilityChanged(boolean isShow) {
        // The bar may be set after scrolling starts, so events before that are dropped.
        if (bottomBar != null) {
            bottomBar.setCommentLocked(isShow);
        }
    }

    public void setBottomBar(CommentDecorator bottomBar) {
        this.bottomBar = bottomBar;
    }

}
