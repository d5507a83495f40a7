package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation;

/**
 * Speaking styles a line of dialogue can take; TYPE_NONE marks no style.
 */
public enum CheolSooTextType {
    TYPE_MONOLOGUE,
    TYPE_NORMAL,
    TYPE_SHOUT,
    TYPE_NONE
}
