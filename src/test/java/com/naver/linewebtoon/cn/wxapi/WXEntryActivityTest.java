/*
 * Plays WeChat's side of sign-in. The test builds a SendAuth response with errCode 0 and code "c1"
 * and sends it through the SDK's MMessageActV2 channel, aimed at this package. It takes the
 * activity start that the send records on the application and builds it into WXEntryActivity, then
 * polls until that activity finishes. Afterwards the session must be signed in with the stub
 * account's nickname, and exactly one LOGIN_COMPLETE local broadcast carrying RESULT_OK must have
 * arrived.
 */
package com.naver.linewebtoon.cn.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.LoginManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import stubserver.StubServer;

/** WeChat sign-in: WeChat answers with an auth code; the code becomes a token, the token the app's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A single wechat account whose nickname, "WeReader", is what the session must end up
        // holding.
        server = StubServer.start(0, JsonParser.parseString("{\"accounts\":[{\"authType\":\"wechat\",\"openId\":\"wx-c1\","
                + "\"neoId\":\"n9\",\"userId\":\"u9\",\"nickname\":\"WeReader\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void authCodeSignsInAndTellsTheWaitingScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> results = new ArrayList<>();
        // The receiver is registered before the flow starts so that no completion broadcast is
        // missed; a missing "result" extra would be recorded as 0.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getIntExtra("result", 0));
            }
        }, new IntentFilter("com.naver.linewebtoon.LOGIN_COMPLETE"));

        // WeChat's answer to the sign-in request, sent through WeChat's own channel
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "c1";
        Bundle bundle = new Bundle();
        // The response is serialized into the bundle in the SDK's own format, so the entry
        // activity reads it as a real reply.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The SDK's send only records an activity start here; that recorded intent is what
        // WXEntryActivity is built from.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Finishing marks the end of the code-to-token-to-login chain; the loop is capped at 500
        // rounds of looper draining plus a 10 ms sleep.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("WeReader", UserSession.getInstance().getNickname());
        // A list of exactly one RESULT_OK: a second broadcast, or one with the result extra
        // missing (recorded as 0), would not match.
        assertEquals(List.of(Activity.RESULT_OK), results);
    }
}
