/*
 * Walks a chain of screens, starting at VipCardHomeActivity. Each hop takes the intent the last
 * activity started from shadowOf(...).getNextStartedActivity() and builds the next activity from
 * it, so extras pass along exactly as the app set them. The server's seed ties the card to its
 * titles through the shared projectId 5. The login type is written before any activity is built.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A member's VIP home: the header's card-package entry lists the cards held; a card opens the
 * titles it applies to, and a title opens its title page. The header's renew button opens the
 * purchase page, its 交易明细 the purchase records.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPackageActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The coupon number 3 shows on the home screen as "3张". The card's projectId 5 matches the
        // cardWorks entry that holds title 7.
        server = StubServer.start(0, JsonParser.parseString("{\"vipHome\": {\"vip\": {\"vipStatus\": true, \"nickName\": \"reader\","
                + " \"vipEndTime\": \"2027-01-31\", \"coupon\": {\"number\": 3}}},"
                + " \"cardInfos\": [{\"name\": \"阅读券\", \"module\": \"VIP_CARD\", \"couponCount\": 3, \"jump\": true, \"projectId\": 5}],"
                + " \"cardWorks\": [{\"projectId\": 5, \"moduleTitle\": \"适用作品\", \"titleList\": [{\"titleNo\": 7, \"title\": \"山海\"}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void cardPackageListsCardsAndTheTitlesTheyApplyTo() throws Exception {
        VipCardHomeActivity home = Robolectric.buildActivity(VipCardHomeActivity.class).setup().get();
        // Both the entry view and its count must be present; the count text is set only after the
        // VIP data has loaded.
        waitFor(() -> home.findViewById(R.id.vipCardBenefitTicketParent) != null
                && "3张".contentEquals(((TextView) home.findViewById(R.id.vipCardBenefitTicketNumber)).getText()));
        tap(home.findViewById(R.id.vipCardBenefitHeadContinuePay));
        // getNextStartedActivity removes intents from the queue in order, so each tap's intent
        // must be read before the next tap. Otherwise a later check would see an earlier intent.
        assertEquals(VipCardOpenPlusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.vipFragmentDetail));
        assertEquals(VipCardOpenRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.vipCardBenefitTicketParent));
        // This intent, not a freshly built one, starts CardPackageActivity, so whatever the home
        // screen put in it is what the package screen reads.
        Intent packageIntent = shadowOf(home).getNextStartedActivity();

        CardPackageActivity cards = Robolectric.buildActivity(CardPackageActivity.class, packageIntent).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.cardConsumeRecyclerView);
        waitFor(() -> cardList.getChildCount() == 1);
        // The click goes on the row's content_area child, the view the row's click is wired to in
        // this test.
        tap(cardList.getChildAt(0).findViewById(R.id.content_area));
        Intent worksIntent = shadowOf(cards).getNextStartedActivity();

        VipCardWorksListActivity works = Robolectric.buildActivity(VipCardWorksListActivity.class, worksIntent).setup().get();
        RecyclerView workList = works.findViewById(R.id.cardWorksList);
        waitFor(() -> workList.getChildCount() == 1);
        assertEquals("适用作品", ((TextView) works.findViewById(R.id.vipCardWorksTitle)).getText().toString());
        tap(workList.getChildAt(0));
        Intent title = shadowOf(works).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), title.getComponent().getClassName());
        // 7 is the titleNo from the seeded titleList, passed on through the works list's intent.
        assertEquals(7, title.getIntExtra("titleNo", 0));
    }

    /**
     * Moves the main looper two seconds ahead before the click, so posted work and time-based
     * checks have run. It idles again after the click, so anything the click posts, such as
     * starting an activity, has happened before the caller looks.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds in all,
     * before the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
