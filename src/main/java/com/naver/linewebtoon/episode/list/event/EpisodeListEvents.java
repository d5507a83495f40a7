/*
 * Holds the broadcast action string; senders and receivers must use this same constant to match.
 */
package com.naver.linewebtoon.episode.list.event;

/**
 * Broadcast of the episode list screens (a title followed or unfollowed there); the card home lists
 * listen for it to reload.
 */
public class EpisodeListEvents {
    public static final String ACTION = "com.naver.linewebtoon.EPISODE_LIST";
}
