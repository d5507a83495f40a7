package search.guess;

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import callback.SearchResultCallback;

/**
 * Search operations a presenter must provide. The callback set through setCallback receives
 * hot-search results, while loadGuessULike reports through its own callback.
 */
public interface SearchContract {
    void loadGuessULike(OrmLiteOpenHelper helper, String query, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback);

    void setCallback(HotSearchCallback callback);

    void destroy();
}
