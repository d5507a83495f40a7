/*
 * Exercises VipInfoViewModel without any UI. start launches a stub server with the given data,
 * points the app at it, and builds one repository shared by the three use cases the view model
 * takes. The test first loads from an empty answer and expects an ERROR load state and no info. It
 * then adds a VIP member to the server's vipHome and loads again, expecting the member and
 * SUCCESS. Each load is awaited with waitFor.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.mvvmbase.other.LoadState;
import com.naver.linewebtoon.talvono.repository.impl.VipInfoRepositoryImpl;
import com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import talvono.usecase.VipInfoUseCase;
import talvono.usecase.VipSeriesCancelUseCase;
import talvono.usecase.VipSeriesInfoUseCase;

/**
 * The VIP info a screen shows comes from the server's VIP home; an answer without it is an error
 * (the retry block), not an empty member, and a retry then shows the member.
 */
@RunWith(RobolectricTestRunner.class)
public class VipInfoViewModelTest {

    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    private VipInfoViewModel start(String data) throws Exception {
        server = StubServer.start(0, JsonParser.parseString(data).getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // A single repository instance backs VipInfoUseCase, VipSeriesInfoUseCase and
        // VipSeriesCancelUseCase.
        VipInfoRepositoryImpl repository = new VipInfoRepositoryImpl();
        return new VipInfoViewModel(new VipInfoUseCase(repository), new VipSeriesInfoUseCase(repository),
                new VipSeriesCancelUseCase(repository));
    }

    @Test
    public void answerWithoutInfoIsAnErrorAndRetryShowsTheMember() throws Exception {
        // "{}" holds no VIP home, so the answer carries no VIP info.
        VipInfoViewModel viewModel = start("{}");
        viewModel.getVipInfo("all");
        // The load state value is a pair whose first element is the LoadState; getFirst reads that
        // element.
        waitFor(() -> viewModel.getLoadState().getValue().getFirst() == LoadState.ERROR);
        // The error leaves the info empty rather than filled with a member that has no fields.
        assertNull(viewModel.getVipInfo().getValue());

        // Puts a VIP member with nickname "reader" under vipHome.vip, so the next answer contains
        // the info.
        server.object("vipHome").add("vip", JsonParser.parseString(
                "{\"vipStatus\": true, \"nickName\": \"reader\", \"vipEndTime\": \"2027-01-31\"}"));
        // The retry is simply a second call with the same "all" argument; no reset is needed
        // between the two calls.
        viewModel.getVipInfo("all");
        waitFor(() -> viewModel.getVipInfo().getValue() != null);
        assertEquals("reader", viewModel.getVipInfo().getValue().getVip().getNickName());
        assertTrue(viewModel.getVipInfo().getValue().getVip().getVipStatus());
        // After the retry the load state has moved from ERROR to SUCCESS.
        assertEquals(LoadState.SUCCESS, viewModel.getLoadState().getValue().getFirst());
    }

    /**
     * Polls at most 500 rounds of idling the main looper and sleeping 10 ms, then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
