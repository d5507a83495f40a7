/*
 * Plain holder for a list of Banner in the field bannerList; the getter returns the list as set,
 * and null until then.
 */
package com.naver.linewebtoon.home.model.bean;

import java.util.List;

/** The home page's top banners (HomeResult.topBanner). */
public class BannerList {

    private List<Banner> bannerList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
