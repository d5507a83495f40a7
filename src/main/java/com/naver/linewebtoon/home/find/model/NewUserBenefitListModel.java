package com.naver.linewebtoon.home.find.model;

import com.naver.linewebtoon.home.find.model.bean.NewUserBenefitItem;
import com.naver.linewebtoon.home.find.model.net.BenefitsService;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

/**
 * Loads the new-user benefit item list from the same service as the benefit modules.
 */
public class NewUserBenefitListModel extends BaseRequestModel<List<NewUserBenefitItem>> {
    @Override
    protected Disposable request(Map<String, Object> params, final BaseRequestCallback<List<NewUserBenefitItem>> callback, String tag) {
        return ServiceFactory.getService(BenefitsService.class)
                .getNewUserBenefitListData()
                .map(new Function<HomeResponse<List<NewUserBenefitItem>>, List<NewUserBenefitItem>>() {
                    @Override
                    public List<NewUserBenefitItem> apply(HomeResponse<List<NewUserBenefitItem>> listHomeResponse) throws Exception {
                        // Unwraps the envelope; a null message surfaces as an error through the
                        // error consumer.
                        return listHomeResponse.getMessage().getResult();
                    }
                }).compose(RxSchedulers.<List<NewUserBenefitItem>>flowableSchedulers())
                .subscribe(new Consumer<List<NewUserBenefitItem>>() {
                               @Override
                               public void accept(List<NewUserBenefitItem> listBaseResultList) {
                                   // Nothing is delivered when the callback is null, though the
                                   // network request is still made.
                                   if (callback != null) {
                                       callback.onResponse(listBaseResultList);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (callback != null) {
                                    callback.onErrorResponse(throwable);
                                }
                            }
                        });
    }
}
