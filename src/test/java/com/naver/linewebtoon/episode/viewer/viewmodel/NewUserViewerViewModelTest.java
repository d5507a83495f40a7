/*
 * Starts a stub server that answers the new-user exposure route with true, and points the app at
 * it through the webtoon.server property. It then checks that the view model publishes that answer
 * both as the exposure-checked flag and as dialog visibility. The property is set before the test
 * builds any repository. Teardown clears the property and stops the server, so later tests in the
 * same JVM do not inherit either.
 */
package com.naver.linewebtoon.episode.viewer.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The new-user exposure answer reaches the view model's observers. */
@RunWith(RobolectricTestRunner.class)
public class NewUserViewerViewModelTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        server.route("app/newuser/exposure", request -> StubServer.ok(true));
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void answeredExposureTellsWhetherToShowTheDialog() throws Exception {
        NewUserViewerRepoImpl repository = new NewUserViewerRepoImpl();
        NewUserViewerViewModel viewModel = new NewUserViewerViewModel(new ProvideCouponUseCase(repository),
                new ExposureDialogUseCase(repository));
        viewModel.exposureDialog();
        // The answer arrives asynchronously, so the test pumps the main looper until the flag is
        // non-null before it asserts the value.
        waitFor(() -> viewModel.isExposureChecked().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.isExposureChecked().getValue());
        assertEquals(Boolean.TRUE, viewModel.getExposureDialogVisible().getValue());
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so it gives up after
     * about five seconds. The final assertTrue fails the test if the condition never held. Idling
     * first lets any updates posted to the Robolectric main thread run before each check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
