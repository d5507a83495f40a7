/*
 * Constant holder only: the private constructor stops instances, and receivers match on the action
 * string.
 */
package com.naver.linewebtoon.episode.list.event;

/**
 * The broadcast that tells screens a title was added to or removed from the favourites.
 */
public final class EpisodeListNotifier {

    public static final String ACTION_FAVORITE_CHANGED = "com.naver.linewebtoon.FAVORITE_CHANGED";

    private EpisodeListNotifier() {
    }
}
