/*
 * Four bare constants; their ordinals run from all (0) to none (3).
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

/**
 * Which way the cut pager may be swiped: both ways, only towards the left or right neighbour,
 * or not at all.
 */
public enum SwipeDirection {
    all, left, right, none
}
