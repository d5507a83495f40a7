package com.naver.linewebtoon.episode;

/** What the episode screens tell the shared follow code. */
public final class EpisodeHelper {

    /** True while a screen shows its own follow message instead of the follow toast. */
    private static boolean subscribeToastSuppressed;

    private EpisodeHelper() {
    }

    public static boolean isSubscribeToastSuppressed() {
        return subscribeToastSuppressed;
    }
}
