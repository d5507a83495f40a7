package com.naver.linewebtoon.setting.model;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.setting.model.bean.AutoPay;
import com.naver.linewebtoon.setting.model.bean.AutoPayOrderResult;
import com.naver.linewebtoon.setting.model.bean.AutoPayResult;
import com.naver.linewebtoon.setting.model.bean.AutoPaySetup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.adv.api.AutoPayApi;

import display.RxSchedulers;

import app.network2.ServiceFactory;

public class AutoPayRepository {

    public interface OnPurchaseListCallback {
        void onResult(List<AutoPay> purchaseList);
    }

    public interface OnSetupCallback {
        void onResult(AutoPaySetup setup);
    }

    /**
     * The request always asks for the first argument 1, with the given page. The callback runs on
     * the main thread. It gets null on an error, a missing message, or a missing result, except
     * that code 1005 opens the login flow and does not call back at all.
     */
    public static Disposable loadPurchaseList(final int page,final OnPurchaseListCallback listener) {
        return ServiceFactory
                .createService(AutoPayApi.class).getPurchaseList(1, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeResponse<AutoPayResult>>() {
                    @Override
                    public void accept(HomeResponse<AutoPayResult> result) throws Exception {
                        if (listener != null) {
                            if (result != null && result.getMessage() != null && result
                                    .getMessage().getResult() != null) {
                                listener.onResult(result.getMessage().getResult().purchaseList);
                            } else if (result != null && result.getMessage() != null) {
                                // 1005: the user is not logged in
                                if (result.getMessage().getCode() == 1005) {
                                    LoginManager.handleLogOff(true,
                                            result.getMessage().getMessage());
                                } else {
                                    listener.onResult(null);
                                }
                            } else {
                                listener.onResult(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onResult(null);
                        }
                    }
                });
    }

    /**
     * The callback gets the requested state on success. On failure it gets the opposite of autoPay
     * (1 becomes 0, anything else becomes 1) so the UI can roll the toggle back. For example,
     * requesting autoPay=1 and failing yields autoPay=0 with isSuccess=false.
     */
    public static Disposable setup(final int titleNo, final int autoPay, final OnSetupCallback listener) {
        return ServiceFactory
                .createService(AutoPayApi.class).setAutoPay(titleNo, autoPay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeResponse<Boolean>>() {
                    @Override
                    public void accept(HomeResponse<Boolean> result) throws Exception {
                        // Login-required is handled before any setup object is built. That makes
                        // the later 1005 check in the listener branch unreachable.
                        if (result!=null&&result.getMessage()!=null&&result.getMessage().getCode() == 1005){
                            LoginManager.handleLogOff(true,
                                    result.getMessage().getMessage());
                            return;
                        }
                        AutoPaySetup setup = null;
                        // Success only when the server returns Boolean true. A null or false
                        // result counts as failure.
                        if (result != null && result.getMessage() != null && result.getMessage().getResult()!=null&&true ==result.getMessage().getResult() ) {
                            setup = new AutoPaySetup(titleNo, autoPay, true);
                        } else {
                            setup = new AutoPaySetup(titleNo, (autoPay == 1 ? 0 : 1), false);
                        }
                        if (listener != null) {
                            if (result != null && result.getMessage() != null) {
                                if (result.getMessage().getCode() == 1005) {
                                    LoginManager.handleLogOff(true,
                                            result.getMessage().getMessage());
                                } else {
                                    listener.onResult(setup);
                                }
                            } else {
                                listener.onResult(setup);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors are reported as a rollback, just like a false
                        // result.
                        AutoPaySetup setup = new AutoPaySetup(titleNo, (autoPay == 1 ? 0 : 1), false);
                        if (listener != null) {
                            listener.onResult(setup);
                        }
                    }
                });
    }



    public interface OnGetAutoPayOrderCallback {
        void onResult(AutoPayOrderResult orderResult);
    }

    /**
     * Only a result whose own code is 200 is passed on. Anything else, or an error, gives the
     * callback null.
     */
    public static Disposable getAutoPayOrder(OnGetAutoPayOrderCallback callback) {
        return ServiceFactory.getService(AutoPayApi.class)
                .getDisplayOrder()
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(

                        response -> {
                            if (response != null && response.getMessage() != null && response.getMessage().getResult() != null && response.getMessage().getResult().getCode() == 200) {
                                if (callback != null) {
                                    callback.onResult(response.getMessage().getResult());
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            }
                        }, throwable -> {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        });
    }

    /**
     * Unlike getAutoPayOrder, the result's own code is not checked here, so a non-null message
     * passes its result through even when that result is null.
     */
    public static Disposable setAutoPayOrder(String order, OnGetAutoPayOrderCallback callback) {
        return ServiceFactory.getService(AutoPayApi.class)
                .fetchOrderSetting(order)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(
                        response -> {
                            if (response != null && response.getMessage() != null) {
                                if (callback != null) {
                                    callback.onResult(response.getMessage().getResult());
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            }
                        }, throwable -> {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        });
    }
}
