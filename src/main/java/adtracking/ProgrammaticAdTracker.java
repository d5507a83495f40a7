package adtracking;

import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.naver.linewebtoon.cn.statistics.ForwardType;

import app.home.exposure.WebtoonStatReporter;

/**
 * Reports banner ad events for the given ad id; the banner ad arguments are not read.
 */
public class ProgrammaticAdTracker {
    private final String adId;

    public ProgrammaticAdTracker(String adId) {
        this.adId = adId;
    }

    public void onAdExposure(IBannerAd bannerAd) {
        reportExposure();
    }

    public void onAdClick(IBannerAd bannerAd) {
        reportClick();
    }

    public void reportExposure() {
        // Exposure is always reported under the "发现_推荐" location with zeroed positions.
        WebtoonStatReporter.reportShowRecommendLocationWithContent("发现_推荐", adId, 0, 0, "", "广告");
    }

    /**
     * One click produces two reports: a programmatic-ad click and a recommend-location click on
     * the discover banner page.
     */
    public void reportClick() {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADClick", adId, "广告", "", "");
        WebtoonStatReporter.reportClickRecommendLocationWithIds(ForwardType.DISCOVER_BANNER_AD.getForwardPage(), adId, 1, "", "", "", "", 0, 0,
                "广告");
    }

    public void reportRequestSent() {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", adId, "", "", "send");
    }

    /**
     * Pairs with reportRequestSent through the same event name; only the last field tells "send"
     * from "receive".
     */
    public void reportRequestReceived(IBannerAd bannerAd) {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", adId, "广告", "", "receive");
    }
}
