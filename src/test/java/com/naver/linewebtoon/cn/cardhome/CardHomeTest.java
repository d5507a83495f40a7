/*
 * Robolectric tests that host UpdateFragment in a bare AppCompatActivity, point the app at a local
 * StubServer through the webtoon.server system property, and read the visible text of the pager
 * pages. setUp seeds the server and the property before each test. signIn must run before
 * openUpdateTab so the fragment is built with the stored login type. tearDown winds the host down
 * before it clears the property and stops the server. awaitTexts polls the main looper until an
 * expected string appears, and collectTexts walks the view tree to gather only the text of
 * TextViews that are shown.
 */
package com.naver.linewebtoon.cn.cardhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.WeekDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The update tab (no place in MainActivity, so hosted on its own): the card home opens on today's
 * cards; the followed titles' cards, or a sign-in prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHomeTest {

    private StubServer server;
    private ViewPager updatePager;
    private ActivityController<AppCompatActivity> hostController;

    @Before
    public void setUp() throws Exception {
        // A weekday that is never today, so title 22 always falls on another day's page: on Monday
        // this picks Tuesday, and on any other day it picks Monday.
        WeekDay other = WeekDay.today() == WeekDay.MONDAY ? WeekDay.TUESDAY : WeekDay.MONDAY;
        // Port 0 lets the stub server pick a free port. Titles 21 and 23 run today and 22 runs on
        // the other day, but only 22 and 23 are in favourites. Today's page therefore holds one
        // followed card and one unfollowed card, and the followed list holds one title from each
        // day.
        server = StubServer.start(0, JsonParser.parseString("{\"favourites\": [22, 23], \"titles\": ["
                + "{\"titleNo\": 21, \"title\": \"Today Tide\", \"weekDay\": \"" + WeekDay.today().name() + "\", \"thumbnailMobile\": \"images/21.png\"},"
                + "{\"titleNo\": 23, \"title\": \"Today Star\", \"weekDay\": \"" + WeekDay.today().name() + "\"},"
                + "{\"titleNo\": 22, \"title\": \"Other Fox\", \"weekDay\": \"" + other.name() + "\", \"thumbnailMobile\": \"images/22.png\"}]}")
                .getAsJsonObject());
        // Set before any fragment is built, and cleared in tearDown so the URL of a stopped server
        // does not carry over into the next test.
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        if (hostController != null) {
            // The controller exists only when the test called openUpdateTab. Pause, stop and
            // destroy tear the host and its fragments down before the server stops.
            hostController.pause().stop().destroy();
        }
        System.clearProperty("webtoon.server");
        server.stop();
    }

    private void openUpdateTab() {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UpdateFragment()).commitNow();
        // Runs the main-thread work posted so far, so the pager views exist before they are looked
        // up.
        ShadowLooper.idleMainLooper();
        updatePager = host.findViewById(R.id.update_pager);
    }

    private List<String> awaitTexts(View root, String expected) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Polls up to 300 rounds about 10 ms apart, roughly three seconds. Idling the main looper
        // lets replies posted to it reach the views, and the list is rebuilt from scratch each
        // round. If the text never shows, the last read is still returned and the caller's
        // assertion fails with that list as its message.
        for (int i = 0; i < 300 && !texts.contains(expected); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            texts.clear();
            collectTexts(root, texts);
        }
        return texts;
    }

    @Test
    public void cardHomeShowsTodaysCards() throws Exception {
        openUpdateTab();
        ViewPager days = updatePager.findViewById(R.id.pager);
        // The day pager opens on the page whose index is today's sort order.
        assertTrue(days.getCurrentItem() == WeekDay.today().getSortOrder());
        View page = ((Fragment) days.getAdapter().instantiateItem(days, days.getCurrentItem())).getView();
        List<String> texts = awaitTexts(page, "Today Tide");
        assertTrue(texts.toString(), texts.contains("Today Tide"));
        // Title 22 runs on another weekday, so its card must not appear on today's page.
        assertFalse(texts.toString(), texts.contains("Other Fox"));
    }

    @Test
    public void signedInTheDaysCardsMarkTheFollowedTitles() throws Exception {
        signIn();
        openUpdateTab();
        ViewPager days = updatePager.findViewById(R.id.pager);
        View page = ((Fragment) days.getAdapter().instantiateItem(days, days.getCurrentItem())).getView();
        String followed = RuntimeEnvironment.getApplication().getString(R.string.card_subscribed);
        List<String> texts = awaitTexts(page, followed);
        // Of today's two cards only title 23 is in favourites, so exactly one card carries the
        // followed label, while title 21's card carries the follow label.
        assertEquals(texts.toString(), 1, texts.stream().filter(followed::equals).count());
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.card_subscribe)));
    }

    private static void signIn() {
        // commit writes synchronously, so the login type is stored before openUpdateTab builds the
        // fragment.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @Test
    public void favouritesShowTheFollowedTitles() throws Exception {
        signIn();
        openUpdateTab();
        // Index 1 of the outer pager is the followed-titles page. Idling lets the page switch
        // settle before the page is read.
        updatePager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View page = ((Fragment) updatePager.getAdapter().instantiateItem(updatePager, 1)).getView();
        List<String> texts = awaitTexts(page, "Other Fox");
        assertTrue(texts.toString(), texts.contains("Other Fox"));
        // Title 21 runs today but is not in favourites, so it must be absent from this page.
        assertFalse(texts.toString(), texts.contains("Today Tide"));
    }

    @Test
    public void favouritesAskToSignInWhenSignedOut() throws Exception {
        openUpdateTab();
        updatePager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View page = ((Fragment) updatePager.getAdapter().instantiateItem(updatePager, 1)).getView();
        String prompt = RuntimeEnvironment.getApplication().getString(R.string.tab_update_daily_login);
        List<String> texts = awaitTexts(page, prompt);
        assertTrue(texts.toString(), texts.contains(prompt));
        // With no login type stored, the page shows the sign-in prompt and no followed title.
        assertFalse(texts.toString(), texts.contains("Other Fox"));
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden placeholder text is
        // never collected.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
