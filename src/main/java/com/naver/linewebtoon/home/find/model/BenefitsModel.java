package com.naver.linewebtoon.home.find.model;

import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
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
 * Loads the benefit modules, unwrapping the result list from the response envelope before it
 * reaches the callback.
 */
public class BenefitsModel extends BaseRequestModel<List<BenefitModuleBean>> {

    @Override
    protected Disposable request(Map<String, Object> parms, final BaseRequestCallback<List<BenefitModuleBean>> callback, String tag) {
        return ServiceFactory.getService(BenefitsService.class)
                .getBenefitsData()
                .map(new Function<HomeResponse<List<BenefitModuleBean>>, List<BenefitModuleBean>>() {
                    @Override
                    public List<BenefitModuleBean> apply(HomeResponse<List<BenefitModuleBean>> response) throws Exception {
                        // A response without a message makes this throw, and the error consumer
                        // then receives the failure instead of onResponse.
                        return response.getMessage().getResult();
                    }
                })
                .compose(RxSchedulers.<List<BenefitModuleBean>>flowableSchedulers())
                .subscribe(new Consumer<List<BenefitModuleBean>>() {
                               @Override
                               public void accept(List<BenefitModuleBean> listBaseResultList) {
                                   // The callback may be null; the request still runs and its
                                   // result is simply dropped.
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
