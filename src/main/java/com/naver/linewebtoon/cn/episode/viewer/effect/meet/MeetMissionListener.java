/*
 * Has a single method, so a lambda can implement it.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

/** Told by a mission's view when the mission's scene has played to its end. */
public interface MeetMissionListener {

    void onMissionFinished();
}
