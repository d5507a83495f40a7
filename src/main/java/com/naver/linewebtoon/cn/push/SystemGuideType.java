/*
 * The guide types; each name also keys the dialog's once-only flag.
 */
package com.naver.linewebtoon.cn.push;

/** Where the "turn on notifications" guide is offered: a later launch, after subscribing, or from the alarm settings. */
public enum SystemGuideType {
    SECONDLAUNCH,
    SUBSCRIBE,
    ALARM
}
