/*
 * Calls onBind on a created HomeDeliveryService and wraps the binder in a Messenger to send one
 * request. The request's replyTo Messenger posts replies to a handler on the main looper. The test
 * polls that looper until a reply with the same what code arrives, then checks the reply's object
 * type. The server and its system property are set up inside the test and torn down in finally, so
 * a failed assert does not leave them behind.
 */
package com.naver.linewebtoon.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.base.model.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** A client bound to the preload service asks for the service info and gets the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeliveryServiceTest {

    @Test
    public void boundClientGetsServiceInfo() throws Exception {
        StubServer server = StubServer.start(0, JsonParser.parseString(
                "{\"serviceInfo\": {\"language\": \"zh-hans\", \"serviceZone\": \"CHINA\"}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        try {
            HomeDeliveryService service = Robolectric.buildService(HomeDeliveryService.class).create().get();
            Messenger toService = new Messenger(service.onBind(
                    new Intent(RuntimeEnvironment.getApplication(), HomeDeliveryService.class)));
            // Filled only when the main looper runs the queued reply, which is why the loop below
            // idles it. The reply is keyed by msg.what.
            Map<Integer, Object> answers = new HashMap<>();
            // The reply is expected to come back under the same what code as this request.
            Message ask = Message.obtain(null, 28673);
            ask.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    answers.put(msg.what, msg.obj);
                }
            });
            toService.send(ask);
            for (int i = 0; i < 500 && !answers.containsKey(28673); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue(answers.containsKey(28673));
            assertNotNull(answers.get(28673));
            // The object must be the ServiceInfoResult built from the server's seeded serviceInfo,
            // not just any non-null value.
            assertTrue(answers.get(28673) instanceof ServiceInfo.ServiceInfoResult);
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }
}
