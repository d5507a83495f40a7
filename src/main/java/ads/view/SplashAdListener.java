package ads.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventListener;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.platform.jd.splash.JDSplashAd;
import com.meishu.sdk.platform.ks.splash.KSSplashAd;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.splash.WeakElementHolder;

import java.util.Locale;

import adtracking.SplashAdTracker;
import app.session.AppPreferences;
import display.DensityUtils;
import screen.ScreenUtils;

public class SplashAdListener implements SplashAdEventListener {
    private final SplashAdTracker renderHelper = new SplashAdTracker();

    /**
     * Cleared by the first tick; until then the 8 s timeout task treats the splash as stalled and
     * finishes it.
     */
    private volatile boolean timerActive = true;
    private final SplashTimeoutTask timeoutTask = new SplashTimeoutTask(this);
    private final SplashSkipTask skipTask = new SplashSkipTask(this);
    private final RelativeLayout splashContainer;
    private final TextView skipText;
    private final ImageView adImage;
    private final ImageView adBackground;

    public SplashAdListener(RelativeLayout container, TextView tv, ImageView tutorialContent, ImageView tutorialAddImage) {
        this.splashContainer = container;
        this.skipText = tv;
        this.adImage = tutorialContent;
        this.adBackground = tutorialAddImage;
        tv.setBackground(null);
        renderHelper.reportSend();
        // Safety net: if no tick arrives within 8000 ms, the splash finishes as an error.
        tv.postDelayed(timeoutTask, 8000);
    }

    private volatile boolean firstTick = true;
    private volatile long firstTickSeconds = 0;

    /**
     * Finishes only when the view belongs to an Activity. The pending timeout and skip tasks are
     * removed first, so they cannot run after finish.
     */
    private void finishIfAttached(View view) {
        if (view == null || !(view.getContext() instanceof Activity)) {
            return;
        }
        if (this.skipText != null) {
            this.skipText.removeCallbacks(this.timeoutTask);
        }
        if (this.splashContainer != null) {
            this.splashContainer.removeCallbacks(this.skipTask);
        }
        ((Activity) view.getContext()).finish();
    }

    /**
     * Holds the listener weakly so the posted task does not keep it alive after the screen goes
     * away.
     */
    private static class SplashTimeoutTask extends WeakElementHolder<SplashAdListener> implements Runnable {
        @Override
        public void run() {
            SplashAdListener listener = getWeakElement();
            if (listener != null && listener.timerActive) {
                listener.finishSplashOnError();
            }
        }

        public SplashTimeoutTask(SplashAdListener element) {
            super(element);
        }
    }

    private static class SplashSkipTask extends WeakElementHolder<SplashAdListener> implements Runnable {

        public SplashSkipTask(SplashAdListener element) {
            super(element);
        }

        @Override
        public void run() {
            try {
                SplashAdListener listener = getWeakElement();
                // A cleared weak reference makes listener null; the resulting exception is
                // swallowed.
                listener.findSkipButton(listener.splashContainer);
            } catch (Exception e) {
            }
        }
    }

    private void updateSkipText(long secondsRemaining) {
        this.skipText.setBackgroundResource(R.drawable.tutorial_banner_jump_bg);
        this.skipText.setEnabled(true);
        // Adds one so the label never shows 0 while time remains; 2500 ms left shows as 3.
        this.skipText.setText(this.skipText.getContext().getString(R.string.tutorial_jump, String.format(Locale.US,"%1$d", secondsRemaining + 1)));
    }

    /**
     * Depth-first search for the SDK's own skip label. Its parent is pushed below the status bar
     * and the app's label is hidden, and the walk stops at the first match.
     */
    private boolean findSkipButton(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount && !findSkipButton(group.getChildAt(i)); i++) {

            }
        } else if (view != null && (view instanceof TextView)) {
            TextView textView = (TextView) view;
            if (textView.getText().equals("跳过")) {
                ViewGroup btnParent = (ViewGroup) textView.getParent();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnParent.getLayoutParams();
                int statusBarHeight = ScreenUtils.getStatusBarHeight();
                params.topMargin = statusBarHeight;
                btnParent.setLayoutParams(params);
                skipText.setVisibility(View.GONE);
                return true;

            }
        }
        return false;
    }

    public float calculateAdHeight(Activity activity) {
        int[] adSlotSize = getSplashSize();
        int contentWidth = DensityUtils.getScreenWidth(LineWebtoonApplication.getContext());
        int screenHeight = DensityUtils.getScreenHeight(activity);

        // Scales the slot height to the screen width and limits it to 70%–84% of the screen
        // height. On a 2400px screen, a ratio of 0.9 gives 2400 - (int)(0.16 * 2400) = 2017.
        float scaledHeight = (float) contentWidth * adSlotSize[1] / adSlotSize[0];
        float ratio = scaledHeight / (float) screenHeight;

        if (ratio >= 0.84F) {
            float screenR1 = 1F - 0.84F;
            return  screenHeight - (int) (screenR1 * screenHeight);
        }
        if (ratio <= 0.7f) {
            float screenR2 = 1f - 0.7f;
            return  screenHeight - (int) (screenR2 * screenHeight);
        }
        return  screenHeight - screenHeight * (1 - ratio);
    }

    public int[] getSplashSize() {
        int screenWidth = DensityUtils.getScreenWidth(AppPreferences.getContext());
        int screenHeight = DensityUtils.getScreenHeight(splashContainer.getContext());
        float screenHwRatio = (float) screenHeight / (float) screenWidth;
        // Tall screens (height/width ≥ 2) use 9:16; others use 2:3. For example, 1080 wide gives
        // 1920 or 1620.
        if (screenHwRatio >= 2F) {
            return new int[]{screenWidth, screenWidth * 16 / 9};
        } else {
            return new int[]{screenWidth, screenWidth * 3 / 2};
        }
    }

    @Override
    public void onAdReady(ISplashAd splashAd) {
        if (splashAd == null || splashContainer == null) {
            return;
        }
        skipText.setOnClickListener(view -> SplashAdListener.this.onSkipClicked(view));
        SplashAdListener.this.onAdBound(splashAd);
        renderHelper.onSplashShown(splashAd);
        adImage.setVisibility(View.GONE);
        splashAd.showAd(splashContainer);
        //记录开屏广告展示的时间戳
        AppPreferences.getInstance().setTutorialTimestamp(System.currentTimeMillis());
        try {
            adBackground.setVisibility(View.GONE);
            if (splashAd instanceof JDSplashAd) {
                adBackground.setVisibility(View.GONE);
            }
            if (splashAd instanceof KSSplashAd) {
                adBackground.setVisibility(View.GONE);
            }
            float screenHwRatio = 1.0f * DensityUtils.getDisplayHeight(LineWebtoonApplication.getContext()) / DensityUtils.getScreenWidth(LineWebtoonApplication.getContext());
            // The skip button is moved only on screens with height/width ≤ 1.78, which is about
            // 16:9 or wider.
            if (screenHwRatio <= 1.78f) {
                splashContainer.post(skipTask);
            }
            splashAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdExposure() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    renderHelper.onSplashClosed(splashAd);
                    SplashAdListener.this.finishSplashSafely();
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onAdBound(ISplashAd splashAd) {
    }

    /**
     * 更新倒计时显示，超过5秒的倒计时在5秒后结束开屏
     *
     * @param l 剩余毫秒数
     */
    @Override
    public void onAdTick(long l) {
        // Durations above 5 s are shown counting down from 5 and end the splash once 5 s have
        // passed. For example, a first tick of 8 s shows 5, 4, and so on, and finishes at 3 s
        // remaining.
        long seconds = l / 1000;
        if (firstTick) {
            firstTick = false;
            firstTickSeconds = seconds;
        }
        if (this.firstTickSeconds > 5) {
            this.updateSkipText(5 + seconds - this.firstTickSeconds);
            if (this.firstTickSeconds - seconds == 5) {
                this.finishIfAttached(this.skipText);
            }
        } else {
            this.updateSkipText(seconds);
        }
        // Any tick proves the ad is running, so the 8 s timeout stops acting.
        this.timerActive = false;
    }

    private void onSkipClicked(View v) {
        // 开屏广告跳过
        this.finishIfAttached(v);
    }


    public void finishSplashSafely() {
        finishIfAttached(skipText);
    }

    public void finishSplashOnError() {
        finishIfAttached(skipText);
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        finishSplashOnError();
    }

    @Override
    public void onAdPresent(ISplashAd splashAd) {

    }

    @Override
    public void onAdSkip(ISplashAd iSplashAd) {
        finishSplashSafely();
    }

    @Override
    public void onAdTimeOver(ISplashAd iSplashAd) {
        finishSplashSafely();
    }
}
