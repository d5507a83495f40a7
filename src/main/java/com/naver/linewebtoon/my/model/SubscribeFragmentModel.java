package com.naver.linewebtoon.my.model;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.model.net.SubscribeFragmentDataService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import app.network2.ServiceFactory;

import app.session.AppPreferences;

import display.RxSchedulers;

/**
 * Model for the subscription list; each request kind is chosen by its offerId, and the
 * guess-you-like model is added as a child request.
 */
public class SubscribeFragmentModel extends BaseRequestModelComposite {

    public static final String PARAMETER_TYPE = "titleType";
    public static final String PARAMETER_REMOVE_PART = "removePart";

    public static final String METHOD_REQUEST_ALL = "requestAll";
    public static final String METHOD_REMOVE_PART = "removePart";
    public static final String METHOD_REMOVE_ALL = "removeAll";
    private GuessULikeResult guessULikeResult;

    private final GuessULikeModel guessULikeModel;

    public SubscribeFragmentModel() {
        guessULikeModel = new GuessULikeModel();
        addRequest(guessULikeModel);
    }

    @Override
    protected Disposable request(Map params, final BaseRequestCallback requestCallback, final String offerId) {
        // Only the three METHOD_ ids start a request; any other offerId returns null and no
        // callback fires.
        if (offerId.equals(METHOD_REQUEST_ALL)) {
            // The sort type is read from preferences on each call, so a change takes effect on the
            // next requestAll.
            return ServiceFactory.createService(SubscribeFragmentDataService.class)
                    .getSubscribeList(AppPreferences.getInstance().getShowMySubscribeSortType(), 7)
                    .map(responseMessage -> responseMessage.getMessage().getResult())
                    .compose(RxSchedulers.flowableSchedulers())
                    .subscribe(data -> {
                        // A null callback is allowed; the result is then dropped.
                        if (requestCallback != null) {
                            requestCallback.onResponse(data);
                        }
                    }, error -> {
                        if (requestCallback != null) {
                            requestCallback.onErrorResponse(error);
                        }
                    });
        } else if (offerId.equals(METHOD_REMOVE_PART)) {
            // removePart is a single String of ids, not a list.
            String removePart = (String) params.get(PARAMETER_REMOVE_PART);
            Object typeParam = params.get(PARAMETER_TYPE);
            // A missing titleType defaults to 1; a non-Integer value fails the cast here, on the
            // calling thread.
            int type = 1;
            if (typeParam != null) {
                type = (int) typeParam;
            }
            // title type 1 and 2 pass their ids in separate parameters
            return ServiceFactory.createService(SubscribeFragmentDataService.class)
                    .removeSubscribeItems(type == 1 ? removePart : "",
                            type == 2 ? removePart : "", type)
                    .map(responseMessage -> responseMessage.getMessage().getResult())
                    .compose(RxSchedulers.flowableSchedulers())
                    .subscribe(data -> {
                        if (requestCallback != null) {
                            requestCallback.onResponse(data);
                        }
                    }, error -> {
                        if (requestCallback != null) {
                            requestCallback.onErrorResponse(error);
                        }
                    });
        } else if (offerId.equals(METHOD_REMOVE_ALL)) {
            // Same titleType default of 1 as removePart.
            Object typeParam = params.get(PARAMETER_TYPE);
            int type = 1;
            if (typeParam != null) {
                type = (int) typeParam;
            }
            return ServiceFactory.createService(SubscribeFragmentDataService.class)
                    .removeAllSubscribeItems(type)
                    .map(responseMessage -> responseMessage.getMessage().getResult())
                    .compose(RxSchedulers.flowableSchedulers())
                    .subscribe(data -> {
                        if (requestCallback != null) {
                            requestCallback.onResponse(data);
                        }
                    }, error -> {
                        if (requestCallback != null) {
                            requestCallback.onErrorResponse(error);
                        }
                    });
        }
        // Reached only for an unknown offerId, so callers must handle a null Disposable.
        return null;
    }

    public GuessULikeResult getGuessULikeResult() {
        return guessULikeResult;
    }

    public void loadGuessULikeList(final BaseRequestCallback<GuessULikeResult> requestCallback) {
        // An empty offerId is passed; what it selects is up to GuessULikeModel.
        guessULikeModel.loadData(null, requestCallback, "");
    }

    /**
     * Only holds a cached result; nothing in this class fills it.
     */
    public void setGuessULikeResult(GuessULikeResult guessULikeResult) {
        this.guessULikeResult = guessULikeResult;
    }
}
