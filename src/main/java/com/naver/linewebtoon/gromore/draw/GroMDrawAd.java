package com.naver.linewebtoon.gromore.draw;

import com.meishu.sdk.platform.custom.draw.MsCustomDrawAd;
import com.meishu.sdk.platform.custom.draw.MsCustomDrawAdapter;

/**
 * GroMore 聚合后的Draw广告实体类
 */
public class GroMDrawAd extends MsCustomDrawAd {

    /**
     * Holds only the adapter; the loader sets the ad view after creating it.
     */
    public GroMDrawAd(MsCustomDrawAdapter adapter) {
        super(adapter);
    }

}
