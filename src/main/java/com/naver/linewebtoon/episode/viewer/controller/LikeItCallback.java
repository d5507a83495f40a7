/*
 * One call carries the episode, whether it is liked now, and its count.
 */
package com.naver.linewebtoon.episode.viewer.controller;

/**
 * Told by the viewer activity when the like state of an episode changes, so each menu or footer
 * that shows it can update.
 */
public interface LikeItCallback {

    void onLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount);
}
