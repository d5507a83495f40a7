/*
 * Opens the promotion activity from an intent made by createIntent and checks the URL its web view
 * loaded. It then calls the web view client's shouldOverrideUrlLoading directly with chosen links.
 * It checks the return value, the next started activity and whether the activity is finishing.
 */
package com.naver.linewebtoon.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.naver.linewebtoon.auth.LoginAccountActivity;
import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion page opens its URL marked as the app's, opens the account page and closes on its mute link. */
@RunWith(RobolectricTestRunner.class)
public class InAppPromotionActivityTest {

    @Test
    public void opensMarkedUrlAndFollowsItsLinks() {
        // The URL already has the query x=1, so the platform parameter is expected to be joined
        // with &.
        Intent intent = InAppPromotionActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/promo?x=1", null, 0);
        InAppPromotionActivity activity = Robolectric.buildActivity(InAppPromotionActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/promo?x=1&platform=APP_ANDROID", shadowOf(webView).getLastLoadedUrl());

        // true means the client handles the link itself instead of the web view; the my/account
        // path starts LoginAccountActivity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/my/account"));
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The muteClose link closes the activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/event/muteClose"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavesAMailLinkToTheWebView() {
        Intent intent = InAppPromotionActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/promo", null, 0);
        WebView webView = Robolectric.buildActivity(InAppPromotionActivity.class, intent).setup().get().findViewById(R.id.web_view);
        // false leaves the mailto link for the web view to handle.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@example.com"));
    }
}
