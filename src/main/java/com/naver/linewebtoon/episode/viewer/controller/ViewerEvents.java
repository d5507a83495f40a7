/*
 * A single action string, which senders and receivers must both use for the broadcast to match.
 */
package com.naver.linewebtoon.episode.viewer.controller;

/**
 * Broadcast of the viewer screens (an episode read, liked or a title followed there); the card home
 * lists listen for it to reload.
 */
public class ViewerEvents {
    public static final String ACTION = "com.naver.linewebtoon.VIEWER";
}
