package app.mypage.presenter;

import android.util.Log;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.fragment.PayRecordTabFragment;
import com.naver.linewebtoon.my.model.PayRecordFragmentModel;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import mvp.BasePresenter;

public class MyPayRecordPresenter extends BasePresenter<PayRecordTabFragment, PayRecordFragmentModel> {
    public MyPayRecordPresenter(PayRecordTabFragment view, PayRecordFragmentModel payRecordFragmentModel) {
        super(view, payRecordFragmentModel);
    }

    public void loadPayRecords() {
        // The call passes null params and an empty string tag; response is dereferenced without a
        // null check.
        model.loadData(null, new BaseRequestCallback<FavoriteTitle.ResultWrapper1>() {
            @Override
            public void onResponse(FavoriteTitle.ResultWrapper1 response) {
                // Without a title list nothing reaches the view; the novel list is passed through
                // or replaced by null.
                if (null != response.getTitleList()) {
                    if (null != response.getNovelList()) {
                        view.onDataLoaded(response.getTitleList().getTitles(), response.getNovelList());
                    } else {
                        view.onDataLoaded(response.getTitleList().getTitles(), null);
                    }
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                view.onLoadError(error);
                Log.d("kestrel", "kestrel",error);
            }
        }, "");
    }

    @Override
    public void destroy() {
        model.release();
    }
}
