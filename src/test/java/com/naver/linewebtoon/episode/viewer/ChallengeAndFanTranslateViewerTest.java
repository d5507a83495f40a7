/*
 * Runs Robolectric tests for the challenge viewer, the fan-translation viewer and the translated
 * episode list, all fed by one stub server whose episodes share a single two-image list. Each test
 * builds its activity from an intent carrying title and episode keys, plus language and team keys
 * for translations. It waits for the viewer data to load, then lays the image list out by hand to
 * reach its rows. The report test walks through the dialog's validation before checking the record
 * the stub received. The list test captures the viewer intent the list starts and feeds it back in
 * with a changed episode number.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.common.dialog.ReportResultDialogFragment;
import com.naver.linewebtoon.episode.list.TranslatedEpisodeListActivity;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;
import com.naver.linewebtoon.title.translation.FanTranslatedTitlesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.session.UserSession;
import stubserver.StubServer;

/**
 * The challenge viewer and the fan-translation viewer, opened by their intents, show the
 * episode's images from the server; the fan-translation viewer's report button sends a
 * translation error report, once a kind of error or a text is given. The translated episode list
 * opens the fan-translation viewer; an episode not translated leads to the translated titles.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeAndFanTranslateViewerTest {

    /**
     * Shared by the challenge episode and the translated episode, so both viewers should show
     * exactly two image rows; sortOrder 1 and 2 fix their order.
     */
    private static final String IMAGES = "\"imageInfo\": ["
            + "{\"url\": \"images/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
            + "{\"url\": \"images/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2}]";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Challenge title 7 episode 3 and translated title 9 (ENG, team version 2) episode 4 are
        // the only episodes held. Title 9 has no episode 5, which the last test relies on.
        JsonObject data = JsonParser.parseString("{"
                + "\"challengeTitles\": [{\"titleNo\": 7, \"titleName\": \"Rain\", \"language\": \"zh-hans\"}],"
                + "\"challengeEpisodes\": [{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Drops\", " + IMAGES + "}],"
                + "\"transTitles\": [{\"titleNo\": 9, \"languageCode\": \"ENG\", \"teamVersion\": 2, \"title\": \"Moon\"}],"
                + "\"translatedEpisodes\": [{\"titleNo\": 9, \"languageCode\": \"ENG\", \"teamVersion\": 2, \"episodeNo\": 4,"
                + " \"episodeTitle\": \"Tide\", \"translateCompleted\": true, \"translators\": [{\"nickName\": \"Kit\"}], " + IMAGES + "}]}").getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
        // Signed in for every test here. tearDown clears it because the session instance is shared
        // across tests.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void challengeViewerShowsTheEpisodeImages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeViewerActivity.class)
                .putExtra("titleNo", 7).putExtra("episodeNo", 3);
        ChallengeViewerActivity activity = Robolectric.buildActivity(ChallengeViewerActivity.class, intent).setup().get();
        // Both the loaded viewer data and the image list must be present before the title and the
        // images are checked.
        waitUntil(() -> activity.getViewerData() != null && activity.findViewById(R.id.toon_image_list) != null);

        // The activity title is expected to be the episode title, Drops, not the title name, Rain.
        assertEquals("Drops", activity.getTitle().toString());
        assertShowsTwoImages(activity);
    }

    @Test
    public void fanTranslateViewerShowsTheImagesAndSendsAReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanTranslateViewerActivity.class)
                .putExtra("titleNo", 9).putExtra("episodeNo", 4)
                .putExtra("languageCode", "ENG").putExtra("teamVersion", 2);
        FanTranslateViewerActivity activity = Robolectric.buildActivity(FanTranslateViewerActivity.class, intent).setup().get();
        // The report button must exist, not only the data, because it is clicked right after the
        // image check.
        waitUntil(() -> activity.getViewerData() != null && activity.findViewById(R.id.translation_report) != null);
        assertEquals("Tide", activity.getTitle().toString());
        assertShowsTwoImages(activity);

        activity.findViewById(R.id.translation_report).performClick();
        // Idling lets the dialog's fragment transaction commit, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment report = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("report");
        View content = report.getDialog().getWindow().getDecorView();
        // button1 is the positive button. Pressed with no kind checked and no text, the dialog
        // must show its selection warning and stay added instead of sending.
        content.findViewById(android.R.id.button1).performClick();
        assertEquals(View.VISIBLE, content.findViewById(R.id.alert_require_selection).getVisibility());
        assertTrue(report.isAdded());
        ((CheckBox) content.findViewById(R.id.translation_report_correction)).setChecked(true);
        ((EditText) content.findViewById(R.id.report_text)).setText("typo");
        // With the correction kind checked and text entered, the second press sends the report and
        // brings up the result dialog.
        content.findViewById(android.R.id.button1).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("reportResult") != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("reportResult") instanceof ReportResultDialogFragment);
        // The first stored report must carry the checked kind as CORRECTION, the typed text, and
        // the ENG language taken from the viewer's intent.
        JsonObject sent = server.list("translationReports").get(0).getAsJsonObject();
        assertEquals("CORRECTION", sent.get("type").getAsString());
        assertEquals("typo", sent.get("reportContents").getAsString());
        assertEquals("ENG", sent.get("translateLanguageCode").getAsString());
    }

    @Test
    public void translatedEpisodeListOpensTheFanViewerAndAnUntranslatedEpisodeLeadsToTheTitles() throws Exception {
        TranslatedEpisodeListActivity list = Robolectric.buildActivity(TranslatedEpisodeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslatedEpisodeListActivity.class)
                        .putExtra("titleNo", 9).putExtra("languageCode", "ENG").putExtra("teamVersion", 2)).setup().get();
        ListView episodes = list.findViewById(R.id.episode_list);
        // Polled until an adapter is set. Its first item is then compared directly with the
        // episode title string.
        waitUntil(() -> episodes.getAdapter() != null);
        assertEquals("Tide", episodes.getAdapter().getItem(0));
        // A null view is enough: the click reaches the list's item click listener with position 0
        // and id 0.
        episodes.performItemClick(null, 0, 0);
        // Robolectric records the started intent instead of launching it, so it is read back here
        // and reused below.
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(FanTranslateViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(4, viewer.getIntExtra("episodeNo", 0));

        // Copying the captured intent keeps title 9, ENG and team version 2. Only episodeNo is
        // replaced, with 5, which the stub does not hold.
        FanTranslateViewerActivity untranslated = Robolectric.buildActivity(FanTranslateViewerActivity.class,
                new Intent(viewer).putExtra("episodeNo", 5)).setup().get();
        waitUntil(() -> untranslated.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        ((DialogFragment) untranslated.getSupportFragmentManager().findFragmentByTag("error_dialog"))
                .getDialog().findViewById(android.R.id.button1).performClick();
        // After the error dialog's positive button, idling runs the follow-up, so the translated
        // titles screen is the next started activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FanTranslatedTitlesActivity.class.getName(),
                shadowOf(untranslated).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives the list a fixed 720 by 8000 size and lays it out, because
     * findViewHolderForAdapterPosition only finds rows bound during layout. The 8000 pixels leave
     * room for both images.
     */
    private static void assertShowsTwoImages(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.toon_image_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ToonImageViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof ToonImageViewHolder);
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then idling the main looper, about 5 seconds. It
     * does not fail on timeout; the caller's assertions do. The final idle always runs, so work
     * posted just as the condition turned true is flushed before the caller looks.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
