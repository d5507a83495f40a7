/*
 * Keeps the repository given at construction and forwards each invoke with the same arguments.
 * Callers thus depend on this class and not on how the order is requested.
 */
package rechargeeventusecase;

import com.android.volley.Response;
import com.naver.linewebtoon.pay.model.OrderInfoResult;

import rechargeevent.RechargeEventRepository;

/**
 * Orders an event goods through the recharge event repository.
 */
public class RechargeEventUseCase {

    private final RechargeEventRepository repository;

    public RechargeEventUseCase(RechargeEventRepository repository) {
        this.repository = repository;
    }

    public void invoke(int goodsSid, String payment, Response.Listener<OrderInfoResult> listener,
                       Response.ErrorListener errorListener) {
        // Arguments are neither checked nor changed, and results go straight to the caller's
        // listeners.
        repository.requestOrderInfo(goodsSid, payment, listener, errorListener);
    }
}
