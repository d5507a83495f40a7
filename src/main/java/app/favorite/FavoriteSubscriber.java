package app.favorite;

import android.widget.Toast;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import app.subscription.SubscribeController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.network2.ServiceFactory;

public class FavoriteSubscriber {
    private final FavoriteNotifier notifier;
    private Disposable stateDisposable;
    private Disposable subscribeDisposable;
    private Disposable unsubscribeDisposable;

    public FavoriteSubscriber(FavoriteNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * Throws ClassCastException or NullPointerException when the result is absent or not a
     * Boolean; inside map() that becomes an onError routed to notifyError.
     */
    private static Boolean extractUnsubscribeResult(HomeResponse response) throws Exception {
        return (Boolean) response.getMessage().getResult();
    }

    private static Boolean extractStateResult(HomeResponse response) throws Exception {
        return (Boolean) response.getMessage().getResult();
    }

    private static Boolean extractSubscribeResult(HomeResponse response) throws Exception {
        return (Boolean) response.getMessage().getResult();
    }

    /**
     * Observers are told first, then the toast appears on success, then the optional callback; a
     * null Boolean here would throw on unboxing.
     */
    private void onSubscribeResult(SubscribeController.SubscribeCallback callback, Boolean value) throws Exception {
        this.notifier.notifyEvent(new StateEvent("TYPE_SUBSCRIBE", value));
        if (value) {
            Toast.makeText(LineWebtoonApplication.getContext(), "关注成功，可在“我的书架”中查看", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onSubscribedChanged(value);
        }
    }

    private void onStateResult(Boolean value) throws Exception {
        this.notifier.notifyEvent(new StateEvent("TYPE_STATE", value));
    }

    /**
     * Unlike subscribe, the toast is shown before observers are notified.
     */
    private void onUnsubscribeResult(Boolean value) throws Exception {
        if (value) {
            Toast.makeText(LineWebtoonApplication.getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        this.notifier.notifyEvent(new StateEvent("TYPE_UNSUBSCRIBE", value));
    }

    /**
     * Disposing the previous request means only the latest subscribe call delivers a result; an
     * earlier in-flight one is dropped silently.
     */
    public void subscribe(int contentsNo, final SubscribeController.SubscribeCallback callback) {
        disposeQuietly(this.subscribeDisposable);
        // Network work runs on the io scheduler and results are delivered on the main thread,
        // which the toasts and observers require.
        this.subscribeDisposable = ServiceFactory.createService(FavoriteApi.class)
                .addFavorite(contentsNo)
                .map(response -> extractSubscribeResult(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onSubscribeResult(callback, value), this.notifier::notifyError);
    }

    public void queryState(int contentsNo) {
        disposeQuietly(this.stateDisposable);
        this.stateDisposable = ServiceFactory.createService(FavoriteApi.class)
                .isFavorite(contentsNo)
                .map(response -> extractStateResult(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onStateResult(value), this.notifier::notifyError);
    }

    public void unsubscribe(int contentsNo) {
        disposeQuietly(this.unsubscribeDisposable);
        this.unsubscribeDisposable = ServiceFactory.createService(FavoriteApi.class)
                .removeFavorite(contentsNo)
                .map(response -> extractUnsubscribeResult(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onUnsubscribeResult(value), this.notifier::notifyError);
    }

    /**
     * Null-safe, so the first call with no prior request is fine.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
