/*
 * Seeds the stub server with three titles, types a query, taps search and polls up to 200 rounds
 * of 20 ms plus an idle until result rows appear. It then expects exactly the matching titles,
 * each row a plain TextView. The webtoon.server property points the app at the stub and is cleared
 * after each test.
 */
package com.naver.linewebtoon.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A typed query lists the titles the server finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Only titles 1 and 3 contain "River"; Sun Valley must not appear.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\":["
                + "{\"titleNo\":1,\"title\":\"Moon River\"},{\"titleNo\":2,\"title\":\"Sun Valley\"},"
                + "{\"titleNo\":3,\"title\":\"River Song\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void typedQueryShowsFoundTitles() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("River");
        search.findViewById(R.id.search_btn).performClick();
        LinearLayout results = search.findViewById(R.id.search_result_list);
        for (int i = 0; i < 200 && results.getChildCount() == 0; i++) {
            // Sleeping before idle gives the server's reply time to arrive before the main looper
            // runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected order, Moon River then River Song, is the seed order.
        assertEquals(2, results.getChildCount());
        assertEquals("Moon River", ((TextView) results.getChildAt(0)).getText().toString());
        assertEquals("River Song", ((TextView) results.getChildAt(1)).getText().toString());
    }
}
