/*
 * The constant order defines each ordinal, so adding or reordering constants shifts any ordinal
 * that is stored or compared elsewhere.
 */
package com.naver.linewebtoon.sns;

/**
 * The places a share can go: QQ friend, QZone, WeChat friend, WeChat Moments, Weibo, saving the
 * image, copying the link, or another app of the system's chooser.
 */
public enum SnsType {
    QQ_INSTANCE, QQ_ZONE, WECHAT, MOMENT, WEIBO, DOWN_LOAD, COPY, MORE
}
