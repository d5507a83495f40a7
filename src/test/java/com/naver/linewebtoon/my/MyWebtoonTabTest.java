/*
 * Drives the main screen's "my" tab from app launch. openShelf builds SplashActivity, accepts its
 * version dialog, and starts MainActivity with the splash's next intent set to open on the "my"
 * tab. Each test starts an empty StubServer in setUp and points the app at it; tearDown signs out,
 * clears the property and stops the server. Tests reach a page through the tab indicator's child
 * index and the adapter's fragment cache, then poll the main looper until its RecyclerView shows
 * rows. MyBookshelfEditTest also uses seedRecentRead and openShelf.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;
import com.naver.linewebtoon.my.adapter.MyFragmentTabPageAdapter;
import com.naver.linewebtoon.setting.recharge.RechargeActivity;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.session.AppPreferences;
import app.session.UserSession;
import stubserver.StubServer;

/**
 * The "my" tab of the main screen is the bookshelf: the recently read tab lists what the reader
 * read (kept in the database), also when shown again, the followed tab asks a signed-out reader
 * to sign in, the comments tab lists a signed-in member's own comments, each tab gets its own
 * title bar (edit for the lists, recharge for the purchase records) and recharge opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebtoonTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts from an empty data object. Tests add what they need through server.data and
        // server.object before opening the shelf.
        server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // Clearing the login here keeps one test's session from reaching the next. The first test
        // expects a signed-out reader.
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void myTabShowsRecentlyReadAndAsksToSignInForFollowed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The returned object is kept so it can be turned into a second episode later in the test.
        RecentEpisode episode = seedRecentRead();
        AppPreferences.getInstance().setVisitMyWebtoon(true);

        View shelf = openShelf();
        MyFragmentTabPageAdapter pages = (MyFragmentTabPageAdapter) ((ViewPager) shelf.findViewById(R.id.my_content_pager)).getAdapter();
        RecyclerView recents = pages.getFragmentCache().get(0).getView().findViewById(R.id.my_fragment_list);
        // Polls up to 100 times at 50 ms for the first row that has a title view. Rows without
        // one, such as the banner row, are passed over by firstTitle.
        for (int i = 0; i < 100 && firstTitle(recents) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // under the banner row, the episode read last
        assertEquals("Sea Letters", firstTitle(recents));

        ViewGroup tabs = shelf.findViewById(R.id.tab_indicator);
        // Child 1 is the followed tab. With no session it shows the sign-in view and its message.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View followed = pages.getFragmentCache().get(1).getView();
        assertTrue(followed.findViewById(R.id.mt_fragment_base_tab_login).isShown());
        assertEquals(context.getString(R.string.my_favorite_require_login),
                ((TextView) followed.findViewById(R.id.mt_fragment_base_tab_login_text)).getText().toString());

        // a title read meanwhile shows on going back to the recently read tab (its "guess you like" row has no titles)
        episode.setId(RecentEpisode.generateId(8));
        // Because the id was just set from title 8, createOrUpdate below adds a second row rather
        // than replacing title 7's row.
        episode.setTitleNo(8);
        episode.setTitleName("Night Bus");
        // A read date one second after the first one makes this episode the latest read, so it is
        // expected at the top.
        episode.setReadDate(new Date(System.currentTimeMillis() + 1000));
        // The helper is released right after use, pairing this getHelper.
        OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class).getRecentEpisodeDao().createOrUpdate(episode);
        OpenHelperManager.releaseHelper();
        // Clicking tab 0 goes back to recently read, whose list must pick up the new row from the
        // database.
        tabs.getChildAt(0).performClick();
        for (int i = 0; i < 100 && !"Night Bus".equals(firstTitle(recents)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after the row appeared, and the title must still be
        // first afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night Bus", firstTitle(recents));
    }

    @Test
    public void commentsTabListsTheMembersOwnComments() throws Exception {
        // The member's nickname is Reader. The list is expected to hold only the comment by
        // Reader, not the one by Bo.
        server.data().add("member", JsonParser.parseString("{\"nickname\": \"Reader\"}"));
        server.data().add("comments", JsonParser.parseString("[{\"_id\": \"a\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\","
                + " \"userName\": \"Reader\", \"contents\": \"Mine\"}, {\"_id\": \"b\", \"titleNo\": \"7\", \"episodeNo\": \"2\","
                + " \"objectId\": \"w_7_2\", \"userName\": \"Bo\", \"contents\": \"Not mine\"}]"));
        // Comment titles are keyed by the comments' objectId, w_7_2.
        server.object("commentTitles").add("w_7_2", JsonParser.parseString("{\"title\": \"Sea Letters\", \"episodeTitle\": \"Ep. 2\"}"));
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppPreferences.getInstance().setVisitMyWebtoon(true);

        View shelf = openShelf();
        ((ViewGroup) shelf.findViewById(R.id.tab_indicator)).getChildAt(4).performClick();
        // Child 4 of the indicator is the comments tab, and its page is index 4 in the fragment
        // cache.
        MyFragmentTabPageAdapter pages = (MyFragmentTabPageAdapter) ((ViewPager) shelf.findViewById(R.id.my_content_pager)).getAdapter();
        View tab = pages.getFragmentCache().get(4).getView();
        RecyclerView comments = tab.findViewById(R.id.my_fragment_list);
        // Polls until at least one bound row has a comment_message view.
        for (int i = 0; i < 100 && texts(comments, R.id.comment_message).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // texts keeps child order, so a single match prints as [Mine]. The empty-state text must
        // stay hidden.
        assertEquals("[Mine]", texts(comments, R.id.comment_message).toString());
        assertEquals(View.GONE, tab.findViewById(R.id.my_fragment_base_empty_text).getVisibility());
    }

    @Test
    public void eachTabGetsItsOwnTitleBar() {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppPreferences.getInstance().setVisitMyWebtoon(true);
        View shelf = openShelf();
        ViewGroup tabs = shelf.findViewById(R.id.tab_indicator);
        // Child 3 is the purchase records tab, whose title bar carries the recharge button.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shelf.findViewById(R.id.my_navigation_charge).isShown());

        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on tab 0, the edit button shows and recharge is hidden again.
        assertTrue(shelf.findViewById(R.id.my_navigation_edit).isShown());
        assertEquals(View.GONE, shelf.findViewById(R.id.my_navigation_charge).getVisibility());
    }

    @Test
    public void chargeOnPurchaseRecordsOpensRecharge() {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppPreferences.getInstance().setVisitMyWebtoon(true);
        View shelf = openShelf();
        ((ViewGroup) shelf.findViewById(R.id.tab_indicator)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is read from the application's shadow rather than an activity's
        // shadow.
        shelf.findViewById(R.id.my_navigation_charge).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen opened from the launcher on its "my" tab; its bookshelf. */
    static View openShelf() {
        // The version check dialog on the splash screen must be accepted before the splash starts
        // its next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The "tabMenu" extra set to TabMenu.my opens MainActivity on the bookshelf, whose
        // fragment is tagged with the same name.
        next.putExtra("tabMenu", TabMenu.my.name());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        return main.getSupportFragmentManager().findFragmentByTag(TabMenu.my.name()).getView();
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Collects the given view's text from each bound child in order, skipping children that
        // lack that view.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static String firstTitle(RecyclerView list) {
        // Returns the text of the first child that has a my_item_title view. It returns null while
        // no such row is bound, which the polling loops test for.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.my_item_title);
            if (title != null) {
                return title.getText().toString();
            }
        }
        return null;
    }

    /** Stores one recently read webtoon episode: episode 3 of "Sea Letters" (title 7). */
    static RecentEpisode seedRecentRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stores episode 3 of title 7 as read now, with an id from generateId(7), so a repeat call
        // replaces the row. The helper is released once the write is done.
        RecentEpisode episode = new RecentEpisode();
        episode.setId(RecentEpisode.generateId(7));
        episode.setTitleNo(7);
        episode.setEpisodeNo(3);
        episode.setTitleName("Sea Letters");
        episode.setTitleType(TitleType.WEBTOON.name());
        episode.setLanguage(AppPreferences.getInstance().getLanguage());
        episode.setReadDate(new Date());
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        helper.getRecentEpisodeDao().createOrUpdate(episode);
        OpenHelperManager.releaseHelper();
        return episode;
    }
}
