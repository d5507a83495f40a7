/*
 * Drives the novel viewer against a stub server that serves a one-chapter EPUB. Style values are
 * seeded in shared preferences before the activity is built. The test posts the page's ready and
 * callback messages through the web view's bridge and checks the JavaScript the reader evaluates
 * in reply. After the settings panel changes the font size, it checks the next script. await idles
 * the main looper between checks, so work the reader posts to the main thread gets to run.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer;

/**
 * The reader's saved font size and theme go to the reader page with the chapter, and a size
 * chosen in the settings panel goes to the open chapter at once. The test answers for the page
 * (its ready and callback messages), as the reader page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelReaderStyleTest {

    /**
     * Created inside the test and stopped in tearDown.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // Cleared so a later test does not reach a server that has been stopped.
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void savedStyleIsAppliedOnLoadAndOnChange() throws Exception {
        server = StubServer.start(0, new JsonObject());
        byte[] epub = epub();
        // The handler ignores the request and always returns the same archive bytes.
        server.route("files/27_2.epub", request -> epub);
        JsonObject episode = new JsonObject();
        episode.addProperty("novelId", 27);
        episode.addProperty("novelEpisodeNo", 2);
        // The episode URL points back at the stub server, so the reader downloads the EPUB from
        // the route above.
        episode.addProperty("novelEpisodeUrl", server.getUrl() + "files/27_2.epub");
        server.list("novelEpisodes").add(episode);
        // Set only after the route and the episode are registered, and before the activity is
        // built.
        System.setProperty("webtoon.server", server.getUrl());
        // commit writes synchronously, so both values are stored before the activity reads them.
        // Font size 2 is expected to yield scale 0.9, and theme 3 the black background.
        RuntimeEnvironment.getApplication().getSharedPreferences("EPUB_STYLE_PREFERENCE", Context.MODE_PRIVATE).edit()
                .putInt("KEY_FONT_SIZE", 2).putInt("KEY_THEME_NAME", 3).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 27).putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, 2);
        NovelViewerActivity activity = Robolectric.buildActivity(NovelViewerActivity.class, intent).setup().get();
        // The reader's web view is the first child of the novelReader container.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.novelReader)).getChildAt(0);
        ShadowWebView web = shadowOf(webView);
        // The chapter must be loaded before ready is posted, or the page's ready message would
        // arrive before there is a page.
        await(() -> web.getLastLoadDataWithBaseURL() != null);

        post(web, "{\"event\": \"ready\"}");
        // Masking with 0xFFFFFF drops the alpha byte and %06x pads to six lowercase hex digits.
        // For example, 0xFF1A1A1A becomes "#1a1a1a".
        String black = String.format("#%06x", activity.getColor(R.color.novel_viewer_black_bg) & 0xFFFFFF);
        // All three checks read only the last evaluated script, so a single load call must carry
        // both the font scale and the colour.
        await(() -> sent(web, "window.Bridge.load(") && sent(web, "\"fontSizeScale\":0.9") && sent(web, black));
        // Acknowledges the load call with callbackId "1" as the page would, before any setting is
        // touched.
        post(web, "{\"event\": \"callback\", \"data\": {\"callbackId\": \"1\", \"success\": true}}");

        activity.findViewById(R.id.novelSettingBottomSetting).performClick();
        // The panel's controls exist only after the panel opens, so the test waits for the button
        // before clicking it.
        await(() -> activity.findViewById(R.id.fontSizeIncreaseImg) != null);
        activity.findViewById(R.id.fontSizeIncreaseImg).performClick();
        // One step up from size 2 to 3 is expected to send scale 1.0 to the open chapter through
        // setStyle instead of a new load.
        await(() -> sent(web, "window.Bridge.setStyle(") && sent(web, "\"fontSizeScale\":1.0"));
    }

    /**
     * Sees only the most recent script, so anything evaluated earlier and then overwritten cannot
     * match.
     */
    private static boolean sent(ShadowWebView web, String text) {
        return web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains(text);
    }

    /** The page's script posts its events through the bridge object the reader adds to the web view. */
    private static void post(ShadowWebView web, String message) throws Exception {
        // The bridge is registered under the name "AndroidBridge". Reflection reaches postMessage
        // without the test needing the bridge's class, and setAccessible lets the call work even
        // if that class is not public.
        Object bridge = web.getJavascriptInterface("AndroidBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
    }

    /**
     * Polls up to 250 rounds of idle plus 20 ms (about 5 s), then asserts once more so a timeout
     * fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a minimal EPUB with no mimetype entry. container.xml points at c.opf at the archive
     * root, whose single spine item is ch1.xhtml.
     */
    private static byte[] epub() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String[][] entries = {{"META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"c.opf\"/></rootfiles></container>"},
                    {"c.opf", "<package><manifest><item id=\"c1\" href=\"ch1.xhtml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>"},
                    {"ch1.xhtml", "<html><body><p>第一章</p></body></html>"}};
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
