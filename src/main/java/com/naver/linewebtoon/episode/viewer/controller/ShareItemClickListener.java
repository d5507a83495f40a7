/*
 * Both methods default to nothing, and ShareController calls both on each tap, so an implementer
 * overrides only the one it needs.
 */
package com.naver.linewebtoon.episode.viewer.controller;

import android.view.View;

/** Hears which share button was tapped (the view of the button). */
public interface ShareItemClickListener {

    default void onItemClick(View view) {
    }

    default void onShareItemClick(View view) {
    }
}
