package com.naver.linewebtoon.episode.viewer.model;

/** A coupon the episode's pay popup offers, as the episode info lists it. */
public class PopupsCoupon {
}
