/*
 * Adds InAppWebViewFragment to a plain FragmentActivity, finds its WebView in the fragment's view
 * tree, and calls loadUrlChecked twice with the fragment's referer field set. Robolectric's
 * WebView shadow records the last loaded URL and extra headers, and the asserts read those.
 */
package com.nhn.android.inappwebview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app web page loads the URL it is given, sending its referer with the first load only. */
@RunWith(RobolectricTestRunner.class)
public class InAppWebViewFragmentTest {

    @Test
    public void loadsUrlWithRefererOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InAppWebViewFragment fragment = new InAppWebViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = findWebView(fragment.getView());

        // The referer is set after the view exists and before the first load, and the first call
        // must send it as the Referer header.
        fragment.referer = "http://127.0.0.1/home";
        fragment.loadUrlChecked("http://127.0.0.1/notice");
        assertEquals("http://127.0.0.1/notice", shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/home", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));

        // The second load must not send Referer; the assert accepts either no header map or a map
        // without that key.
        fragment.loadUrlChecked("http://127.0.0.1/event");
        assertEquals("http://127.0.0.1/event", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders() == null
                || !shadowOf(webView).getLastAdditionalHttpHeaders().containsKey("Referer"));
    }

    /**
     * Searches depth first for the first WebView and returns null if there is none, in which case
     * the test's shadowOf calls would fail.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
