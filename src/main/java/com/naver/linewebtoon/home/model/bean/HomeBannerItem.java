package com.naver.linewebtoon.home.model.bean;

/** One banner placement of the home page (HomeResult.bannerPlacementList); nothing reads its fields yet. */
public class HomeBannerItem {
}
