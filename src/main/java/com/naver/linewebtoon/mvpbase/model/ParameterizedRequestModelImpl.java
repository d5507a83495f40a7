/*
 * Calls a service method picked at run time by name and argument count, through reflection on the
 * service from ServiceFactory. Setup failures reach onErrorResponse at once, on the calling
 * thread: a missing method, a failing invoke or a return value of another type. Otherwise the
 * stream runs on the IO scheduler, is unwrapped, and answers on the main thread.
 */
package com.naver.linewebtoon.mvpbase.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse;

import java.lang.reflect.Method;
import java.util.Map;

import app.network2.ServiceFactory;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A request model that calls a Retrofit service method named by the caller with the caller's
 * arguments. The method answers a Flowable or Observable; an {@link RxBaseResponse} is unwrapped
 * to its message's result.
 */
public class ParameterizedRequestModelImpl<T> extends BaseRequestModel<T> {

    @Override
    protected Disposable request(Map<String, Object> params, BaseRequestCallback<T> callback, String userTag) {
        return null;
    }

    public void smartLoadData(Class<?> serviceClass, String methodName, BaseRequestCallback<T> callback, Object... args) {
        Flowable<?> source;
        try {
            Object service = ServiceFactory.getService(serviceClass);
            Method method = findMethod(serviceClass, methodName, args.length);
            Object result = method.invoke(service, args);
            // Observables become Flowables that buffer items arriving faster than they are
            // consumed, so both kinds run through one chain.
            source = result instanceof Observable
                    ? ((Observable<?>) result).toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
                    : (Flowable<?>) result;
        } catch (Exception e) {
            callback.onErrorResponse(e);
            return;
        }
        addDisposable(source
                .map(ParameterizedRequestModelImpl::unwrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> callback.onResponse(cast(value)), callback::onErrorResponse));
    }

    private static Method findMethod(Class<?> serviceClass, String name, int argCount) throws NoSuchMethodException {
        for (Method method : serviceClass.getMethods()) {
            // Argument types are not compared: among overloads with the same count, the first one
            // getMethods lists is used.
            if (method.getName().equals(name) && method.getParameterTypes().length == argCount) {
                return method;
            }
        }
        throw new NoSuchMethodException(serviceClass.getName() + "." + name);
    }

    private static Object unwrap(Object value) {
        if (value instanceof RxBaseResponse && ((RxBaseResponse<?>) value).getMessage() != null) {
            // An envelope without a message passes through whole. A null result fails the stream,
            // since RxJava 2 map may not emit null, and so ends in onErrorResponse.
            return ((RxBaseResponse<?>) value).getMessage().getResult();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private T cast(Object value) {
        // Unchecked: a wrong T shows up as a ClassCastException where the callback uses the value.
        return (T) value;
    }
}
