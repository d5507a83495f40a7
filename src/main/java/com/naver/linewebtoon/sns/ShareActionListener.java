/*
 * Its single callback has no arguments, so it does not say which target was picked.
 */
package com.naver.linewebtoon.sns;

/** Hears that the user picked a share target in the share dialog. */
public interface ShareActionListener {

    void onShareItemClick();
}
