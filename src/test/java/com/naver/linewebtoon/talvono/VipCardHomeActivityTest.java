/*
 * Checks that a member without a card sees the first-pay offer on the VIP home. setUp starts a
 * stub server whose VIP home answer has vipStatus false plus two bottom tips, and points the app
 * at it through the "webtoon.server" system property. The test builds the activity and polls until
 * the first-pay view is visible, then compares its text with the first tip. tearDown clears the
 * property before stopping the server.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The VIP home (opened from the title page): a member without a card sees the first-pay offer
 * that the server sends. Needs the Hilt graph (ApplicationComponent) to create VipInfoViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardHomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the stub server pick a free port, and getUrl reports where it ended up, so
        // the property can only be set after start returns.
        server = StubServer.start(0, JsonParser.parseString("{\"vipHome\": {\"vip\": {\"vipStatus\": false,"
                + " \"firstBottomTips\": \"首月9元\", \"secondBottomTips\": \"立即开通\"}}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing this one keeps the stopped server's address
        // away from any test run later in the same JVM.
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void memberWithoutCardSeesFirstPayOffer() throws Exception {
        VipCardHomeActivity activity = Robolectric.buildActivity(VipCardHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardHomeActivity.class)).setup().get();
        View firstPay = activity.findViewById(R.id.vipCardBenefitFirstPay);
        // The answer is delivered through posted main-thread work, so the view is checked
        // repeatedly while waitFor drains the looper.
        waitFor(() -> firstPay.getVisibility() == View.VISIBLE);
        assertEquals("首月9元", ((TextView) activity.findViewById(R.id.vipCardBenefitFirstPayText)).getText().toString());
    }

    /**
     * Polls at most 500 rounds of running queued main-looper tasks and sleeping 10 ms, about 5 s
     * in all. The final assertTrue fails the test if the condition never became true, instead of
     * letting the caller go on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
