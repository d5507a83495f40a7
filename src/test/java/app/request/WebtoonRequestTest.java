package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * A Volley request of the app goes out signed (md5 + expires) with the platform parameters, reaches
 * the stub server and comes back parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebtoonRequestTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Loads the sample data file into the stub server and points the app at it through the
        // webtoon.server system property. tearDown clears that property before stopping the
        // server, so later tests do not send requests to a server that has stopped.
        server = StubServer.start(0, new File("stubs/server/data/sample.json"));
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void signedRequestReachesServer() throws Exception {
        AtomicReference<StubServer.Request> seen = new AtomicReference<>();
        // Records the request the server receives on the splash-info path and answers with
        // ok(true), which the last assertion reads back as message.result.
        server.route("app/splash/info", request -> {
            seen.set(request);
            return StubServer.ok(true);
        });
        AtomicReference<JsonObject> response = new AtomicReference<>();
        RequestQueueManager.getInstance().add(new WebtoonRequest<>(Request.Method.GET,
                UrlHelper.getUrl(R.id.splash_info), JsonObject.class, response::set, error -> { throw new AssertionError(error); }));
        // Volley does its network work on its own threads but delivers results on the main looper,
        // which Robolectric runs only when idled. The loop allows up to 500 rounds of 10 ms, about
        // five seconds, for the response to arrive.
        for (int i = 0; i < 500 && response.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(response.get());
        assertEquals("APP_ANDROID", seen.get().query.get("platform"));
        assertTrue(seen.get().query.get("md5").length() > 0);
        // expires is in seconds, so multiplying by 1000 gives milliseconds, and that time must
        // still lie in the future when checked.
        assertTrue(Long.parseLong(seen.get().query.get("expires")) * 1000 > System.currentTimeMillis());
        assertTrue(response.get().getAsJsonObject("message").get("result").getAsBoolean());
    }
}
