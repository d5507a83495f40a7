/*
 * Broadcasts an install-referrer intent whose referrer extra carries a URL-encoded deep link in
 * utm_content with medium deeplink. It then lets the main looper run the receiver and checks that
 * the stored auth ticket became DeferredLink.
 */
package com.naver.linewebtoon.common.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.naver.linewebtoon.auth.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

import app.session.AppPreferences;

/** An install referrer with a deep link marks the launch as a deferred link before it opens the link. */
@RunWith(RobolectricTestRunner.class)
public class InstallTrackingReceiverTest {

    @Test
    public void deepLinkReferrerOpensTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String link = "linewebtoon://home";
        // The link is encoded here as the utm_content value, and the whole referrer string is
        // encoded again below. The receiver therefore has to decode twice to get the link back.
        String content = URLEncoder.encode(link, "utf-8");
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", URLEncoder.encode("utm_campaign=spring&utm_medium=deeplink&utm_content=" + content, "utf-8"));
        app.sendBroadcast(intent);
        // Runs the pending broadcast delivery, so the receiver has handled it before the ticket is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals(Ticket.DeferredLink, AppPreferences.getInstance().getAuthTicket());
    }
}
