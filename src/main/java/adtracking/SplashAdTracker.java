package adtracking;

import com.meishu.sdk.core.ad.splash.ISplashAd;

import app.home.exposure.WebtoonStatReporter;

/**
 * Only the request send is reported; the show and close hooks do nothing.
 */
public class SplashAdTracker {
    public void reportSend() {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", "mainSplash", "", "", "send");
    }

    public void onSplashShown(ISplashAd iSplashAd) {
    }

    public void onSplashClosed(ISplashAd iSplashAd) {
    }

}
