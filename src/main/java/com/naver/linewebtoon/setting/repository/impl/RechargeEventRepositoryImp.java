/*
 * Puts an event-goods order request on the app's shared Volley queue and returns at once. The
 * result or the failure arrives later, through the two listeners passed in, and nothing is kept
 * here.
 */
package com.naver.linewebtoon.setting.repository.impl;

import com.android.volley.Response;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.pay.model.OrderInfoResult;

import app.adv.api.OrderInfoEventRequest;
import rechargeevent.RechargeEventRepository;

/**
 * Places the event goods' order with the server (OrderInfoEventRequest).
 */
public class RechargeEventRepositoryImp implements RechargeEventRepository {

    @Override
    public void requestOrderInfo(int goodsSid, String payment, Response.Listener<OrderInfoResult> listener,
                                 Response.ErrorListener errorListener) {
        RequestQueueManager.getInstance().add(new OrderInfoEventRequest(goodsSid, payment, listener, errorListener));
    }
}
