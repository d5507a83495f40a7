/*
 * Runs the novel viewer activity against a stub server holding four episodes of novel 27. Episodes
 * 2 and 3 are linked as next and previous, 4 is paid at price 5, and 5 carries a contents id and
 * an encrypted URL. Each episode's body is a one-file EPUB built in memory and served at
 * files/27_<no>.epub. Each test opens the activity through an intent naming the novel and episode.
 * It then polls the main looper until the web view, a view or the server's data reaches the
 * expected state, or about 5 s pass.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModel;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlinx.coroutines.Job;
import stubserver.StubServer;

/**
 * A free novel episode opened from the reader's intent: its EPUB chapter is loaded into the reader's web view;
 * a font size chosen in the reader's settings panel is kept when the reader pauses; the bottom bar's next and
 * previous; a paid episode behind the buy dialog; a protected episode refused by the licence server; the tail.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelReaderTest {

    /**
     * A new server per test, so purchases, likes and subscriptions never carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        // Episode 2 names 3 as next and episode 3 names 2 as previous; the bottom-bar test walks
        // these links.
        episode(2, "第一章 雨夜的来客").addProperty("nextNovelEpisodeNo", 3);
        episode(3, "第二章 河上的灯").addProperty("previousNovelEpisodeNo", 2);
        JsonObject paid = episode(4, "第三章 付费");
        // isFP with price 5 makes this episode paid. The purchase test later funds the wallet with
        // exactly 5.
        paid.addProperty("isFP", true);
        paid.addProperty("price", 5);
        JsonObject protectedEpisode = episode(5, "第四章 加密");
        // Episode 5 gets a contents id and an encrypted URL that points at its own plain archive;
        // the test expects the reader to refuse it.
        protectedEpisode.addProperty("contentsId", "cid-27-5");
        protectedEpisode.addProperty("novelEpisodeEncryptedUrl", server.getUrl() + "files/27_5.epub");
        // Set after every episode is registered, so the app's first request already sees all four.
        System.setProperty("webtoon.server", server.getUrl());
    }

    /**
     * Registers one episode: builds its EPUB with the given text, routes it, adds its JSON to
     * novelEpisodes and returns the object so the caller can add paid or protected fields.
     */
    private JsonObject episode(int no, String text) throws Exception {
        byte[] epub = epub("<html><body><p>" + text + "</p></body></html>");
        server.route("files/27_" + no + ".epub", request -> epub);
        JsonObject episode = new JsonObject();
        episode.addProperty("novelId", 27);
        episode.addProperty("novelEpisodeNo", no);
        // The name "Episode n" differs from the chapter text, so the loaded checks match the body
        // text and not the title.
        episode.addProperty("novelEpisodeName", "Episode " + no);
        episode.addProperty("novelEpisodeUrl", server.getUrl() + "files/27_" + no + ".epub");
        server.list("novelEpisodes").add(episode);
        return episode;
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void chapterTextIsLoadedIntoTheReader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 27)
                .putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, 2);
        NovelViewerActivity activity = Robolectric.buildActivity(NovelViewerActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.novelReader)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        // The same polling as await: up to 250 rounds of idle plus 20 ms.
        for (int i = 0; i < 250 && shadow.getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(shadow.getLastLoadDataWithBaseURL());
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("第一章 雨夜的来客"));
        // The base URL places the chapter under the OEBPS folder named in container.xml, so
        // relative links in the chapter resolve against that folder.
        assertEquals("https://appassets.androidplatform.net/book/OEBPS/ch1.xhtml", shadow.getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void readerSettingsKeepTheChosenFontSize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 27)
                .putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, 2);
        SharedPreferences style = RuntimeEnvironment.getApplication().getSharedPreferences("EPUB_STYLE_PREFERENCE", Context.MODE_PRIVATE);
        // Stores size 2 synchronously before the activity starts, so both the screen and the panel
        // read 2.
        style.edit().putInt("KEY_FONT_SIZE", 2).commit();
        ActivityController<NovelViewerActivity> controller = Robolectric.buildActivity(NovelViewerActivity.class, intent).setup();
        NovelViewerActivity activity = controller.get();
        // Runs work posted to the main looper during setup before the panel button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.novelSettingBottomSetting).performClick();
        // the stored style is read off the main thread, by the screen and again by the panel: wait
        // until the panel shows it and both reads have landed
        Job loads = ViewModelKt.getViewModelScope(new ViewModelProvider(activity).get(EpubViewStyleViewModel.class))
                .getCoroutineContext().get(Job.Key);
        // Completed child coroutines drop out of a Job's children, so an empty iterator means no
        // coroutine launched in the style view model's scope is still running.
        await(() -> activity.findViewById(R.id.fontSizeText) != null
                && "2".equals(((TextView) activity.findViewById(R.id.fontSizeText)).getText().toString())
                && !loads.getChildren().iterator().hasNext());
        TextView size = activity.findViewById(R.id.fontSizeText);
        // Kept equal to the value stored above.
        int before = 2;
        activity.findViewById(R.id.fontSizeIncreaseImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One increase moves the shown size from 2 to 3 after a single idle.
        assertEquals(before + 1, Integer.parseInt(size.getText().toString()));
        // Pausing is what saves the chosen size. The write may land off the main thread, so the
        // stored value is polled.
        controller.pause();
        await(() -> style.getInt("KEY_FONT_SIZE", 0) == before + 1);
        assertEquals(before + 1, style.getInt("KEY_FONT_SIZE", 0));
    }

    @Test
    public void nextAndPreviousFromTheBottomBar() throws Exception {
        NovelViewerActivity activity = open(2);
        ShadowWebView web = webOf(activity);
        // Each step is checked by the chapter text last loaded: 2, then 3 through next, then 2
        // again through previous, following the links set in setUp.
        await(() -> loaded(web, "第一章"));
        activity.findViewById(R.id.novelSettingBottomNextChapter).performClick();
        await(() -> loaded(web, "第二章"));
        activity.findViewById(R.id.novelSettingBottomPreChapter).performClick();
        await(() -> loaded(web, "第一章"));
    }

    @Test
    public void paidEpisodeOpensOnlyOnceBoughtThroughTheBuyDialog() throws Exception {
        NovelViewerActivity activity = open(4);
        ShadowWebView web = webOf(activity);
        // The paid episode shows the buy dialog in its container instead of loading the chapter.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.buy_dialog_fragment_container) != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentById(R.id.buy_dialog_fragment_container);

        // With no wallet funded, confirming must fail.
        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        // There is no state to wait for, so a fixed 40 rounds (about 0.8 s) give a wrong purchase
        // time to show.
        idle(40);
        assertTrue(dialog.isAdded());
        assertNull(web.getLastLoadDataWithBaseURL());
        // The server's episode must not be marked as bought after the failed attempt.
        assertFalse(server.find("novelEpisodes", "novelEpisodeNo", 4).has("hasPurchased"));

        // The wallet now holds exactly the price, 5, so the second confirm should buy the episode,
        // load chapter three and leave a balance of 5 − 5 = 0.
        server.object("wallet").addProperty("account", 5);
        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        await(() -> loaded(web, "第三章"));
        assertFalse(dialog.isAdded());
        assertEquals(0, server.object("wallet").get("account").getAsInt());
    }

    @Test
    public void protectedEpisodeIsRefusedAndTheReaderSaysSo() throws Exception {
        NovelViewerActivity activity = open(5);
        // ShadowToast reports the latest toast's text, which must equal the novel_drm_refused
        // string.
        await(() -> activity.getString(R.string.novel_drm_refused).equals(ShadowToast.getTextOfLatestToast()));
        // A refused episode loads nothing into the web view.
        assertNull(webOf(activity).getLastLoadDataWithBaseURL());
    }

    @Test
    public void tailShowsCommentCountLikesSubscribesAndRecommends() throws Exception {
        // Three comments: two on title 27 episode 2 and one on episode 3. The expected count of 2
        // means only the open episode's comments are counted.
        server.data().add("comments", JsonParser.parseString("[{\"_id\": \"a\", \"titleNo\": \"27\", \"episodeNo\": \"2\", \"contents\": \"好看\"},"
                + " {\"_id\": \"b\", \"titleNo\": \"27\", \"episodeNo\": \"2\", \"contents\": \"再来\"},"
                + " {\"_id\": \"c\", \"titleNo\": \"27\", \"episodeNo\": \"3\", \"contents\": \"下一章\"}]"));
        // The server's like count starts at 4; the tap below should raise it to 5.
        server.find("novelEpisodes", "novelEpisodeNo", 2).addProperty("likeItCount", 4);
        // Recommendations are keyed by the novel id as a string.
        server.object("novelRecommends").add("27", JsonParser.parseString("[{\"novelId\": 9, \"novelName\": \"Nine Hills\"}]"));
        NovelViewerActivity activity = open(2);
        TextView comments = activity.findViewById(R.id.novelSettingBottomCommentText);
        TextView likes = activity.findViewById(R.id.novelSettingBottomPraiseText);
        await(() -> "2".equals(comments.getText().toString()) && "4".equals(likes.getText().toString()));

        activity.findViewById(R.id.novelSettingBottomPraise).performClick();
        // The praise button turns selected once the like is done.
        await(() -> activity.findViewById(R.id.novelSettingBottomPraise).isSelected());
        // ViewModelProvider returns the instance the activity already holds for this class, so
        // these calls act on the same tail view model the screen uses.
        NovelViewerTailViewModel tail = new ViewModelProvider(activity).get(NovelViewerTailViewModel.class);
        tail.subscribeNovel(27, false);
        tail.loadRecommendList(27);
        // Both results arrive asynchronously; the test waits for both values before reading them.
        await(() -> tail.getSubscribeState().getValue() != null && tail.getRecommendList().getValue() != null);

        JsonObject episode = server.find("novelEpisodes", "novelEpisodeNo", 2);
        // The server-side episode records the like and its count goes from 4 to 5.
        assertTrue(episode.get("likeIt").getAsBoolean());
        assertEquals(5, episode.get("likeItCount").getAsInt());
        // Subscribing adds novel 27 to the server's favoriteNovels list.
        assertNotNull(server.find("favoriteNovels", "novelId", 27));
        assertTrue(tail.getSubscribeState().getValue().getFirst());
        assertEquals("Nine Hills", tail.getRecommendList().getValue().get(0).getTitle());
    }

    /**
     * setup() takes the activity through create, start and resume, so loading begins before this
     * returns.
     */
    private static NovelViewerActivity open(int episodeNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelViewerActivity.class)
                .putExtra(NovelViewerActivity.EXTRA_NOVEL_ID, 27)
                .putExtra(NovelViewerActivity.EXTRA_EPISODE_NO, episodeNo);
        return Robolectric.buildActivity(NovelViewerActivity.class, intent).setup().get();
    }

    private static ShadowWebView webOf(NovelViewerActivity activity) {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.novelReader)).getChildAt(0));
    }

    /**
     * Checks only the most recent loadDataWithBaseURL call.
     */
    private static boolean loaded(ShadowWebView web, String text) {
        return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text);
    }

    /**
     * Up to 250 rounds of idle(1) (about 5 s), then asserts once more so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each round first runs the main looper's pending work, then sleeps 20 ms so background
     * requests can finish.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A minimal EPUB: a mimetype entry first, a container that points at OEBPS/content.opf, and a
     * single spine item OEBPS/ch1.xhtml holding the given chapter, which the base URL check
     * expects.
     */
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

    /**
     * Writes one entry as UTF-8, so the Chinese chapter text keeps its encoding.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
