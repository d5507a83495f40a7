package search;

import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

import ui.ViewCallback;

/**
 * Callbacks the search presenter uses to draw results, recommendations and hot searches.
 */
public interface SearchResultView extends ViewCallback {

    void showRecommend(List<GuessULikeBean> data, String fromType);

    void showTitleList(List<WebtoonTitle> res, String keyword);

    void showError();

    void showEmptyView();

    void showHotSearch(HotSearchResult data);

    /**
     * Gets both the guessed keyword strings and the matching recommendation beans together.
     */
    void showGuessList(List<String> list, List<GuessULikeBean> data);

    /**
     * Gets the full hot list and the cj list together as two separate lists.
     */
    void showHotSearchList(List<HotSearchResult> allData, List<HotSearchResult> cjData);

    void hideLoading2();
}
