package app.mypage.presenter;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.fragment.TempDownloadTabFragment;
import com.naver.linewebtoon.my.model.TempDownloadFragmentModel;

import java.util.List;

import mvp.BasePresenter;

public class MyTempDownloadPresenter extends BasePresenter<TempDownloadTabFragment, TempDownloadFragmentModel> {
    public MyTempDownloadPresenter(TempDownloadTabFragment view, TempDownloadFragmentModel tempDownloadFragmentModel) {
        super(view, tempDownloadFragmentModel);
    }

    /**
     * 获取暂存列表
     */
    public void loadTempDownloads() {
        // The tag "requestList" selects the list request; any non-List response is ignored without
        // calling the view.
        model.loadData(null, new BaseRequestCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof List) {
                    final List list = (List) response;
                    view.showDownloadEpisodes(list);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                view.showError(error);
            }
        }, "requestList");
    }

    @Override
    public void destroy() {
        model.release();
    }
}
