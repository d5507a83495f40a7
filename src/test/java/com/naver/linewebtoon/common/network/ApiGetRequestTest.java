/*
 * Sends ApiGetRequest through the shared Volley queue to a stub server whose splash-info route
 * each test replaces, then waits for the listener or the error listener to fill an
 * AtomicReference. One test checks that a successful reply reaches the listener as a plain
 * Boolean. The other checks that error code 1001 arrives as an auth error and 2005 as a
 * FavoriteLimitExceedException cause that carries its code. In each case, the listener that should
 * stay silent throws an AssertionError if it is called.
 */
package com.naver.linewebtoon.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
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
 * ApiGetRequest hands the envelope's result to the listener, and turns the server's error codes
 * into the exceptions its callers test for.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiGetRequestTest {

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

    /**
     * Each of up to 500 rounds runs queued main-looper work so delivered callbacks can run, then
     * sleeps 10 ms. It returns once the reference is set or after about 5 s; in the second case
     * the caller's assertions meet a null.
     */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void resultIsUnwrapped() throws Exception {
        server.route("app/splash/info", request -> StubServer.ok(true));
        AtomicReference<Boolean> response = new AtomicReference<>();
        RequestQueueManager.getInstance().add(new ApiGetRequest<>(UrlHelper.getUrl(R.id.splash_info), Boolean.class,
                response::set, error -> { throw new AssertionError(error); }));
        await(response);
        assertEquals(Boolean.TRUE, response.get());
    }

    @Test
    public void errorCodesBecomeExceptions() throws Exception {
        server.route("app/splash/info", request -> StubServer.error(1001, "login"));
        AtomicReference<VolleyError> auth = new AtomicReference<>();
        RequestQueueManager.getInstance().add(new ApiGetRequest<>(UrlHelper.getUrl(R.id.splash_info), Boolean.class,
                response -> { throw new AssertionError(); }, auth::set));
        await(auth);
        assertTrue(AuthException.isAuthException(auth.get()));

        // The same path is routed again, and this second request is expected to get the 2005 reply
        // rather than the earlier 1001.
        server.route("app/splash/info", request -> StubServer.error(2005, "full"));
        AtomicReference<VolleyError> full = new AtomicReference<>();
        RequestQueueManager.getInstance().add(new ApiGetRequest<>(UrlHelper.getUrl(R.id.splash_info), Boolean.class,
                response -> { throw new AssertionError(); }, full::set));
        await(full);
        assertTrue(full.get().getCause() instanceof FavoriteLimitExceedException);
        // The cause is also an ApiError, and its getErrorCode gives the code as the string 2005.
        assertEquals("2005", ((ApiError) full.get().getCause()).getErrorCode());
    }
}
