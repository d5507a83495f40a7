package home.listener;

import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;

import java.util.List;

/**
 * Callbacks for loading and refreshing home data and for episode events.
 */
public interface HomeCallback {
    void onHomeLoaded(HomeResult result);
    void onHomeRefreshed(HomeResult result);
    void onEpisodeSelected(HomeEpisodeItem item);
    void onEpisodesLoaded(List<HomeEpisodeItem> items);
}
