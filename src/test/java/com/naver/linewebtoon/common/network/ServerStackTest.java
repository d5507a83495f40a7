/*
 * Points the app at a stub server loaded from sample.json and checks that UrlHelper builds the
 * splash-info URL directly on that server's base. It then fetches that URL and the member-info URL
 * through a Retrofit service made by ServiceFactory. Fetch takes the whole URL through @Url, so
 * the app's Retrofit stack is exercised without any of the app's API interfaces.
 */
package com.naver.linewebtoon.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.network2.ServiceFactory;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;
import stubserver.StubServer;

/**
 * The app's URL table and Retrofit stack reach the stub server and read its data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStackTest {

    /**
     * The single GET uses the URL it is given as-is, and the response body is read as a String.
     */
    interface Fetch {
        @GET
        Call<String> get(@Url String url);
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data/sample.json"));
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void readsServiceAndMemberInfo() throws Exception {
        String url = UrlHelper.getUrl(R.id.splash_info);
        // The expected value is the server base with the path appended directly, with no separator
        // added.
        assertEquals(server.getUrl() + "app/splash/info", url);
        String body = ServiceFactory.createService(Fetch.class).get(url).execute().body();
        // The body is passed as the assertion message, so a failure prints what the server
        // actually sent.
        assertTrue(body, body.contains("\"language\":\"zh-hans\""));

        String member = ServiceFactory.createService(Fetch.class).get(UrlHelper.getUrl(R.id.member_info_get)).execute().body();
        assertTrue(member, member.contains("\"nickname\":\"Reader\""));
    }
}
