/*
 * Two Robolectric tests of the notice code. The first serves one notice from a StubServer and
 * points the manager singleton at it. It then waits for the dialog on the main looper, clicks its
 * positive button, and checks the started browser intent, the stored flag for seq 7 and the URL
 * the browser's WebView loaded. The second routes ClickLogger's requests through a local proxy set
 * as the default ProxySelector, and checks that two quick sends both arrive in order. Each test
 * undoes its global changes in finally: the manager reset and server stop, or the restored
 * ProxySelector.
 */
package com.nhn.android.navernotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nhn.android.searchserviceapi.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * A notice of the notice board (the stub server's list XML) shows as a dialog; "go" opens its page
 * in the notice browser and the notice is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class NaverNoticeManagerTest {

    @Test
    public void noticeShowsAndGoOpensItsPage() throws Exception {
        // Every field is a string; seq "7" is the id whose flag is checked with
        // getNoticeFlag(activity, 7) after the click.
        JsonObject notice = new JsonObject();
        notice.addProperty("seq", "7");
        notice.addProperty("type", "1");
        notice.addProperty("title", "停服公告");
        notice.addProperty("content", "今晚维护");
        notice.addProperty("osVersion", "ALL");
        JsonArray notices = new JsonArray();
        notices.add(notice);
        JsonObject data = new JsonObject();
        data.add("notices", notices);
        // Port 0 lets the system pick a free port, so the base URL is only known after start.
        StubServer server = StubServer.start(0, data);
        String base = server.getUrl().replaceAll("/$", "");
        // The link is set after start because it must contain the server's own base URL.
        server.list("notices").get(0).getAsJsonObject().addProperty("linkURL", base + "/app/notice/list");
        NaverNoticeManager manager = NaverNoticeManager.getInstance();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            manager.setConfig(base, "webtoon", null, null, false);
            assertTrue(manager.load(activity));
            AlertDialog dialog = null;
            // Polls at most 500 times at 10 ms, about 5 seconds. Each pass lets off-main work run,
            // then runs what it posted to the main thread, and stops once a dialog exists.
            for (int i = 0; i < 500 && dialog == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            assertNotNull(dialog);
            assertEquals("停服公告", shadowOf(dialog).getTitle().toString());
            assertEquals("今晚维护", shadowOf(dialog).getMessage().toString());

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs work the click posted to the main thread before the started intent is read.
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(NaverNoticeBrowser.class.getName(), started.getComponent().getClassName());
            assertTrue(NoticeUtils.getNoticeFlag(activity, 7));

            // Builds the browser from the captured intent so it gets the same extras the notice
            // passed.
            NaverNoticeBrowser browser = Robolectric.buildActivity(NaverNoticeBrowser.class, started).setup().get();
            // Flushes pending fragment transactions so views added that way exist before the
            // lookup below.
            browser.getSupportFragmentManager().executePendingTransactions();
            // The cast assumes the container's first child is the WebView; any other view makes it
            // throw.
            WebView page = (WebView) ((ViewGroup) browser.findViewById(R.id.s)).getChildAt(0);
            assertEquals(base + "/app/notice/list", shadowOf(page).getLastLoadedUrl());
        } finally {
            manager.reset();
            server.stop();
        }
    }

    @Test
    public void twoQuickClicksAreBothSent() throws Exception {
        // the click log's host is reached through a proxy here, which answers once both clicks are queued
        List<String> sent = new CopyOnWriteArrayList<>();
        // Count 1: each proxy handler blocks on it, for at most 5 seconds, so no response is sent
        // until both sends have been made.
        CountDownLatch bothQueued = new CountDownLatch(1);
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            try {
                bothQueued.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Keeps only the query string of each proxied request; the order of this list is the
            // arrival order.
            sent.add(exchange.getRequestURI().getQuery());
            // Length -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        proxy.start();
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(proxy.getAddress()));
        try {
            ClickLogger.send("nrm.ok");
            ClickLogger.send("evt.go");
            bothQueued.countDown();
            // Waits about 5 seconds at most for both records before asserting.
            for (int i = 0; i < 500 && sent.size() < 2; i++) {
                Thread.sleep(10);
            }
            assertEquals(2, sent.size());
            // Only the leading "a=" value is compared; the rest of each query is not checked.
            assertTrue(sent.get(0).startsWith("a=nrm.ok&"));
            assertTrue(sent.get(1).startsWith("a=evt.go&"));
        } finally {
            // Restores the system selector so later tests are not routed to the stopped proxy.
            ProxySelector.setDefault(system);
            proxy.stop(0);
        }
    }
}
