package app.home.exposure;

import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;

import java.util.List;

/**
 * Keeps the last home result in memory; getInstance is not synchronized.
 */
public class HomeCache {

    private static HomeCache instance;

    public static HomeCache getInstance() {
        if (instance == null) {
            instance = new HomeCache();
        }
        return instance;
    }

    private HomeCache() {
    }

    private HomeResult.HomeResultData homeResult;

    public void setHomeData(HomeResult.HomeResultData homeResult) {
        this.homeResult = homeResult;
    }

    /**
     * Returns null when no data has been set yet.
     */
    public List<HomeEpisodeItem> getTitleList() {
        if (homeResult != null) {
            return homeResult.getTitleList();
        }
        return null;
    }
}
