/*
 * Builds the reader's view model by hand over the real viewer and episode-list repositories
 * against a stub server. The server is seeded with free episode 2, which names 3 as next, and paid
 * episode 3 at price 5. The test loads 2, then the next episode, waiting each time for the episode
 * info and read list. It then reads the stored read list and last-read episode straight from the
 * list repository.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.novel.repository.impl.NovelEpisodeListRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelViewerRepositoryImp;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListQueryUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListSyncUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerDataUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerEpisodeInfoCase;
import com.naver.linewebtoon.novel.repository.usercase.RecentEpisodeSaveUseCase;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;

/**
 * The reader's view model over the app's repositories and the stub server: a paid episode not
 * bought stays locked and is not kept as read; a free one is kept as read and as the last read.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelViewerViewModelTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The seed data goes straight into the server's start call; episode 3 is not bought.
        server = StubServer.start(0, JsonParser.parseString("{\"novelEpisodes\": ["
                + "{\"novelId\": 7, \"novelEpisodeNo\": 2, \"novelEpisodeName\": \"Two\", \"nextNovelEpisodeNo\": 3},"
                + "{\"novelId\": 7, \"novelEpisodeNo\": 3, \"novelEpisodeName\": \"Three\", \"isFP\": true, \"price\": 5}]}")
                .getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void paidEpisodeStaysLockedAndFreeOneIsKeptAsRead() throws Exception {
        NovelViewerRepositoryImp viewer = new NovelViewerRepositoryImp();
        // One list repository serves four use cases, so what the view model saves can be read back
        // from it directly below.
        NovelEpisodeListRepositoryImpl list = new NovelEpisodeListRepositoryImpl();
        NovelViewerViewModel viewModel = new NovelViewerViewModel(new NovelViewerEpisodeInfoCase(viewer),
                new NovelEpisodeListQueryUseCase(list), new RecentEpisodeSaveUseCase(list),
                new NovelEpisodeListSyncUseCase(list), new NovelViewerDataUseCase(viewer),
                new NovelReadEpisodeUseCase(list));

        viewModel.loadEpisode(7, 2);
        // Waits until the episode number matches and the read list is set, so the lock flag read
        // next belongs to this load.
        awaitEpisode(viewModel, 2);
        assertFalse(viewModel.getLocked().getValue());
        // Follows episode 2's next number, 3, which is the paid one.
        viewModel.loadNextEpisode();
        awaitEpisode(viewModel, 3);
        assertTrue(viewModel.getLocked().getValue());

        // Only 2 is recorded as read; the locked episode 3 is not.
        assertEquals(Arrays.asList(2), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> list.getReadEpisode(7, c)));
        // The suspend function appears to Java as returning Object, so the result is cast.
        RecentEpisode recent = (RecentEpisode) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> list.getRecentSeen(7, c));
        // The last-read episode stays 2, even though 3 was opened after it.
        assertEquals(2, recent.getEpisodeNo());
    }

    private static void awaitEpisode(NovelViewerViewModel viewModel, int episodeNo) throws InterruptedException {
        // Idles before each check, so the first check sees work already posted. It gives up after
        // 250 rounds of about 20 ms and names the episode that never loaded.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (viewModel.getEpisodeInfo().getValue() != null
                    && viewModel.getEpisodeInfo().getValue().getNovelEpisodeNo() == episodeNo
                    && viewModel.getReadEpisodeNoList().getValue() != null) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("episode " + episodeNo + " not loaded");
    }
}
