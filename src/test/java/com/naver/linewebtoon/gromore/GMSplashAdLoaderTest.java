/*
 * Replaces the SDK's splash ad loading with a shadow that reports a timeout at once. It then
 * drives the custom splash loader through one load and checks that the host activity ends. The
 * shadow only takes effect because the config instruments the SDK's splash package. The main
 * looper is idled so that work posted along the timeout path runs before the assertion.
 */
package com.naver.linewebtoon.gromore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.naver.linewebtoon.gromore.splash.GMSplashAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ads.view.SplashAdListener;

/** The GroMore splash slot: a splash ad that does not arrive in time ends the splash as a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GMSplashAdLoaderTest.TimingOutSplashAd.class, instrumentedPackages = "com.bytedance.msdk.api.v2.ad.splash")
public class GMSplashAdLoaderTest {

    /** The GroMore splash ad as it answers when no ad arrives within the slot's timeout. */
    @Implements(GMSplashAd.class)
    public static class TimingOutSplashAd {
        /**
         * Ignores the slot and fires the timeout callback synchronously, inside the loadAd call
         * itself, so no network and no delay are involved.
         */
        @Implementation
        protected void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
            callback.onAdLoadTimeout();
        }
    }

    @Test
    public void timeoutEndsTheSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        // The listener gets the container plus a text view and two image views. Only whether the
        // activity finishes is checked, not what these views show.
        SplashAdListener listener = new SplashAdListener(container, new TextView(activity), new ImageView(activity), new ImageView(activity));
        SplashAdLoader loader = new SplashAdLoader(activity, container, new MsAdSlot.Builder().setPid("splash").build(), listener, 4000);

        new GMSplashAdLoader(loader, new SdkAdInfo()).loadCustomAd("app", "splash", null);
        shadowOf(Looper.getMainLooper()).idle();

        // isFinishing turns true once finish() has been called on the activity, and that is how
        // the timed-out splash is detected here.
        assertTrue(activity.isFinishing());
    }
}
