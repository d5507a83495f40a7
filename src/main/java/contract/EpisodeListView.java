/*
 * Callbacks through which a presenter hands a title's data to its screen: the title counts, the
 * episode pages, realtime data, the recent episode, the lists kept on the device, and the end of
 * loading.
 */
package contract;

import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.EpisodeListResult;
import com.naver.linewebtoon.episode.list.model.RealtimeData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.util.List;

/** A title's episode list as its presenter fills it. */
public interface EpisodeListView {

    void showTitle(int totalServiceCount, int hiddenEpisodeCount);

    /**
     * The first page has its own call, apart from the later pages, so the view can treat it
     * differently; both calls carry the page number along with the result.
     */
    void showEpisodeListFirstPage(int page, EpisodeListResult result);

    void showEpisodeListPage(int page, EpisodeListResult result);

    void showRealtimeData(List<RealtimeData> realtimeDataList);

    /** recentEpisode is null when the title has none; hiddenEpisodes are the title's hidden ones. */
    void showRecentEpisode(RecentEpisode recentEpisode, List<Episode> hiddenEpisodes);

    /** Numbers of the episodes read and downloaded here, and the read episodes by read time. */
    void showLocalData(List<Integer> historyList, List<Integer> downloadList, List<Episode> historyEpisodeList);

    void hideLoading();
}
