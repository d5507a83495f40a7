package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer;

/**
 * A free novel episode opened from the reader's intent: its EPUB chapter is loaded into the reader's web view;
 * a font size chosen in the reader's settings panel is kept when the reader pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelReaderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        byte[] epub = epub("<html><body><p>第一章 雨夜的来客</p></body></html>");
        server.route("files/7_2.epub", request -> epub);
        JsonObject episode = new JsonObject();
        episode.addProperty("novelId", 7);
        episode.addProperty("novelEpisodeNo", 2);
        episode.addProperty("novelEpisodeName", "Two");
        episode.addProperty("novelEpisodeUrl", server.getUrl() + "files/7_2.epub");
        server.list("novelEpisodes").add(episode);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void chapterTextIsLoadedIntoTheReader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 7)
                .putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, 2);
        NovelViewerActivity activity = Robolectric.buildActivity(NovelViewerActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.novelReader)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        for (int i = 0; i < 250 && shadow.getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(shadow.getLastLoadDataWithBaseURL());
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("第一章 雨夜的来客"));
        assertEquals("https://appassets.androidplatform.net/book/OEBPS/ch1.xhtml", shadow.getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void readerSettingsKeepTheChosenFontSize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 7)
                .putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, 2);
        ActivityController<NovelViewerActivity> controller = Robolectric.buildActivity(NovelViewerActivity.class, intent).setup();
        NovelViewerActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.novelSettingBottomSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView size = activity.findViewById(R.id.fontSizeText);
        int before = Integer.parseInt(size.getText().toString());
        activity.findViewById(R.id.fontSizeIncreaseImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, Integer.parseInt(size.getText().toString()));
        controller.pause();
        SharedPreferences style = activity.getSharedPreferences("EPUB_STYLE_PREFERENCE", 0);
        for (int i = 0; i < 250 && style.getInt("KEY_FONT_SIZE", 0) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(before + 1, style.getInt("KEY_FONT_SIZE", 0));
    }

    private static byte[] epub(String chapter) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<container><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<package><manifest><item id=\"c1\" href=\"ch1.xhtml\"/></manifest>"
                    + "<spine><itemref idref=\"c1\"/></spine></package>");
            put(zip, "OEBPS/ch1.xhtml", chapter);
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
