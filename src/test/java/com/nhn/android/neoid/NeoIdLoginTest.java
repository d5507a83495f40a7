/*
 * Runs the login library's id and password sign-in, NeoIdLoginConnection.nativeUIIdPasswdLogin,
 * against a StubServer that knows one email account. startServer and stopServer set and clear
 * "webtoon.server" around each test. signIn builds the three request fields and posts them with
 * NeoIdDefine's client id. The test signs in with a wrong password and then the right one,
 * checking the response and the token state NeoIdSdkManager reports after each.
 */
package com.nhn.android.neoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.NeoIdInitializer;
import com.nhn.android.neoid.connection.NeoIdLoginConnection;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdTokenState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The id/password sign-in of the login library against the login server (stub). */
@RunWith(RobolectricTestRunner.class)
public class NeoIdLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        JsonObject data = JsonParser.parseString("{\"accounts\":[{\"authType\":\"email\",\"id\":\"reader@example.cn\","
                + "\"password\":\"secret1\",\"neoId\":\"n1\",\"userId\":\"u1\",\"nickname\":\"Reader\"}]}").getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("webtoon.server");
    }

    private NeoIdApiResponse signIn(Context context, String password) {
        // The fields are authType, id and password, each built with false as the third argument.
        // The id matches the one account in the served data.
        List<NeoIdApiRequestData> data = Arrays.asList(new NeoIdApiRequestData("authType", "email", false),
                new NeoIdApiRequestData("id", "reader@example.cn", false),
                new NeoIdApiRequestData("password", password, false));
        return NeoIdLoginConnection.nativeUIIdPasswdLogin(context, NeoIdDefine.NEOID_CLIENT_ID, data, "POST", null);
    }

    @Test
    public void rightPasswordKeepsTheTokenWrongOneDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        // This is called before either sign-in, so both attempts run against the same initialized
        // library.
        NeoIdInitializer.ensureInit(context);

        // The wrong password goes first, so the NEED_LOGIN check shows that a failed sign-in
        // leaves no token. Running it second would leave the state from the successful sign-in in
        // play.
        NeoIdApiResponse wrong = signIn(context, "nope");
        assertFalse(wrong.isSuccess());
        assertEquals(NeoIdTokenState.NEED_LOGIN, NeoIdSdkManager.getState());

        NeoIdApiResponse right = signIn(context, "secret1");
        assertTrue(right.isSuccess());
        // The nickname comes from the served account entry and is read back from the response.
        assertEquals("Reader", right.getValue("nickname"));
        assertEquals(NeoIdTokenState.OK, NeoIdSdkManager.getState());
    }
}
