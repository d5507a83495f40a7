package app.mypage.presenter;

import android.util.Log;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.fragment.SubscribeTabFragment;
import com.naver.linewebtoon.my.model.SubscribeFragmentModel;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

import mvp.BasePresenter;

import app.session.AppPreferences;

public class MySubscribePresenter extends BasePresenter<SubscribeTabFragment, SubscribeFragmentModel> {

    public MySubscribePresenter(SubscribeTabFragment view, SubscribeFragmentModel subscribeFragmentModel) {
        super(view, subscribeFragmentModel);
    }

    /**
     * 获取订阅列表
     */
    public void loadAllSubscribed() {
        // The tag "requestAll" selects the full subscription request; the raw callback type is why
        // the response is checked with instanceof.
        model.loadData(null, new BaseRequestCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof FavoriteTitle.ResultWrapper) {
                    int count = 0;
                    FavoriteTitle.ResultWrapper wrapper = (FavoriteTitle.ResultWrapper) response;
                    if (null != wrapper.getTitleList()) {
                        if (null != wrapper.getNovelList()) {
                            view.showFavoriteList(wrapper.getTitleList().getTitles(), wrapper.getNovelList().getNovelList());
                        } else {
                            view.showFavoriteList(wrapper.getTitleList().getTitles(), null);
                        }
                        // count is the webtoon title count only; novels are not counted.
                        count = ((FavoriteTitle.ResultWrapper) response).getTitleList().getTitles().size();
                    }

                    // 刷新推荐列表
                    refreshSubscribe(count);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                Log.d("kestrel", "kestrel",error);

                // 刷新推荐列表
                refreshSubscribe(0);
            }
        }, "requestAll");
    }


    /**
     * 你可能会喜欢
     */
    public void refreshSubscribe(final int count) {
        // A cached result is reused; only the first call with no cache can hit the network.
        GuessULikeResult result = model.getGuessULikeResult();

        if (result == null) {
            // Teen mode skips the request entirely and caches nothing, so each refresh checks the
            // mode again.
            if (AppPreferences.getInstance().isTeenModel()) {
                // 青少年模式下不请求推荐
                view.showLoading();
            } else {
                model.loadGuessULikeList(new BaseRequestCallback<GuessULikeResult>() {
                    @Override
                    public void onResponse(GuessULikeResult data) {
                        if (data != null) {
                            view.showSubscribeGuessULike(data);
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
        } else { // 非空的时候，要刷新面板样式
            // Applied before showLoading, the reverse of the order in MyRecentPresenter.
            view.applySubscribeGuessULike(result);
            view.showLoading();
        }
    }


    @Override
    public void destroy() {
        model.release();
    }
}
