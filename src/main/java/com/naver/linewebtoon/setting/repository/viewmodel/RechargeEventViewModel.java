/*
 * Connects the recharge event screen to the use case. requestOrderInfo passes the goods and
 * payment on, and both outcomes end up in one LiveData that observers read through getOrderInfo.
 */
package com.naver.linewebtoon.setting.repository.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.pay.model.OrderInfoResult;

import rechargeeventusecase.RechargeEventUseCase;

/**
 * The recharge event page's state: the order placed for an event goods (null when it failed).
 */
public class RechargeEventViewModel extends ViewModel {

    private final RechargeEventUseCase useCase;
    private final MutableLiveData<OrderInfoResult> orderInfo = new MutableLiveData<>();

    public RechargeEventViewModel(RechargeEventUseCase useCase) {
        this.useCase = useCase;
    }

    public LiveData<OrderInfoResult> getOrderInfo() {
        return orderInfo;
    }

    public void requestOrderInfo(int goodsSid, String payment) {
        // An error is not dropped: it is published as a null value, so an observer must read null
        // as a failed order and not as "not loaded yet".
        useCase.invoke(goodsSid, payment, orderInfo::setValue, error -> orderInfo.setValue(null));
    }
}
