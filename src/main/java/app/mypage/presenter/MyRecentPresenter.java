package app.mypage.presenter;

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.fragment.RecentTabFragment;
import com.naver.linewebtoon.my.model.RecentFragmentModel;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

import java.util.List;

import mvp.BasePresenter;

public class MyRecentPresenter extends BasePresenter<RecentTabFragment, RecentFragmentModel> {
    public MyRecentPresenter(RecentTabFragment view, RecentFragmentModel recentFragmentModel) {
        super(view, recentFragmentModel);
    }

    /**
     * The recommendation block always loads after the recent list, with the list size or 0 on
     * error.
     */
    public void loadRecent() {
        model.loadRecentList(new BaseRequestCallback<List<RecentEpisode>>() {
            @Override
            public void onResponse(List<RecentEpisode> data) {
                view.showRecentEpisodes(data);
                // The size tells loadGuessULike whether there is other content; 0 lets a
                // recommendation failure show the error view.
                loadGuessULike(data.size());
            }

            @Override
            public void onErrorResponse(Throwable error) {
                loadGuessULike(0);
            }
        });
    }

    /**
     * 你可能会喜欢
     */
    public void loadGuessULike(final int count) {
        // A cached result is applied with no new request, so recommendations load at most once per
        // model.
        GuessULikeResult result = model.getGuessULikeResult();
        if (result != null) {
            view.showLoading();
            view.applyGuessULikeResult(result);
            return;
        }
        model.loadGuessULikeList(new BaseRequestCallback<GuessULikeResult>() {
            @Override
            public void onResponse(GuessULikeResult data) {
                if (data != null) {
                    view.showGuessULikeResult(data);
                    model.setGuessULikeResult(data);
                } else if (count == 0) {
                    view.showError(new Exception());
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                if (count == 0) {
                    view.showError(error);
                }
            }
        });
    }

    @Override
    public void destroy() {
        model.release();
    }
}
