/*
 * Builds EpisodeDetailViewModel by hand from one EpisodeDetailRepoImpl shared by its four use
 * cases, seeds the app database with a read episode and a recent episode, and checks the merged
 * title result. The stub server lists title 7's episodes out of order, so the test also covers
 * their ordering. getTitleDetail loads asynchronously and publishes to getDetailResultLiveData,
 * which the test polls while idling the main looper.
 */
package com.naver.linewebtoon.cn.episode.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult;
import com.naver.linewebtoon.cn.episode.model.EpisodeItem;
import com.naver.linewebtoon.cn.episode.repository.EpisodeDetailRepoImpl;
import com.naver.linewebtoon.cn.episode.repository.EpisodeDetailUseCase;
import com.naver.linewebtoon.cn.episode.repository.EpisodeIdListRepository;
import com.naver.linewebtoon.cn.episode.repository.EpisodeListUseCase;
import com.naver.linewebtoon.cn.episode.repository.RecentEpisodeUseCase;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * The title page's view model over the app's repository, its database and the stub server: the
 * episodes come in order, the ones read are marked, and the page continues from the last one read.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailViewModelTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Episodes are listed as 3, 1, 2, so episode 1 coming first shows that the app orders the
        // list itself.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Seven\"}],"
                + "\"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Three\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"One\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Two\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void marksReadEpisodesAndContinuesFromTheLastOne() throws Exception {
        // The same helper is later passed to getTitleDetail, so the seeded rows are read from this
        // database.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        Episode read = new Episode();
        read.setTitleNo(7);
        read.setEpisodeNo(1);
        read.setTitleType(TitleType.WEBTOON.name());
        // Episode 1 is marked read, with a read time, but it is not the recent episode.
        read.setRead(true);
        read.setReadTime(new Date());
        helper.getEpisodeDao().createOrUpdate(read);
        RecentEpisode recent = new RecentEpisode();
        // The recent row's id comes from generateId for title 7, tying the row to the title.
        recent.setId(RecentEpisode.generateId(7));
        recent.setTitleNo(7);
        // Episode 2 is the last one read, though it has no read flag of its own.
        recent.setEpisodeNo(2);
        // Tagged with the app's current language from AppPreferences, so it matches the language
        // the app uses in this run.
        recent.setLanguage(AppPreferences.getInstance().getLanguage());
        helper.getRecentEpisodeDao().createOrUpdate(recent);

        // One repository backs all four use cases.
        EpisodeDetailRepoImpl repository = new EpisodeDetailRepoImpl();
        EpisodeDetailViewModel viewModel = new EpisodeDetailViewModel(new EpisodeDetailUseCase(repository),
                new EpisodeListUseCase(repository), new EpisodeIdListRepository(repository),
                new RecentEpisodeUseCase(repository));
        viewModel.getTitleDetail(7, helper);
        // Up to 200 rounds of 20 ms, about 4 seconds, for the result to be posted.
        for (int i = 0; i < 200 && viewModel.getDetailResultLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        EpisodeDetailResult result = viewModel.getDetailResultLiveData().getValue();
        assertEquals("Seven", result.getBase().getTitle());
        List<EpisodeItem> episodes = result.getEpisodeListResult().getEpisodeList();
        assertEquals(3, episodes.size());
        assertEquals(1, episodes.get(0).getEpisodeNo());
        assertTrue(episodes.get(0).isRead());
        assertFalse(episodes.get(1).isRead());
        // Episode 2 counts as last read because of the recent row, not because of a read flag.
        assertTrue(episodes.get(1).isLastRead());
        // The continue point takes its number from the recent row and its title, Two, from the
        // server's episode list.
        assertEquals(2, result.getBase().getReadEpisodeNo());
        assertEquals("Two", result.getBase().getReadEpisodeTitle());
    }
}
