/*
 * Three lifecycle calls a screen forwards to its presenter, none of them returning a value.
 */
package com.naver.linewebtoon.customize;

/** A screen's presenter, told when its screen pauses, resumes and goes away. */
public interface BasePresenter {
    void pause();

    void resume();

    void destroy();
}
