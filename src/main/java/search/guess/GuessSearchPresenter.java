package search.guess;

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import callback.SearchResultCallback;

import search2.SearchPresenter;

/**
 * Pure delegate: every call is forwarded unchanged to a SearchPresenter created per instance.
 * Behaviour, threading and callback timing are those of SearchPresenter.
 */
public class GuessSearchPresenter implements SearchContract {

    private SearchContract delegate;

    public GuessSearchPresenter() {
        this.delegate = new SearchPresenter();
    }

    @Override
    public void loadGuessULike(OrmLiteOpenHelper helper, String title, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback) {
        delegate.loadGuessULike(helper, title, callback);
    }

    @Override
    public void setCallback(HotSearchCallback callback) {
        delegate.setCallback(callback);
    }

    @Override
    public void destroy() {
        // After this, later calls still reach the same delegate; nothing here guards against them.
        delegate.destroy();
    }
}
