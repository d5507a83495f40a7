package display;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.reactivestreams.Publisher;

/**
 * Shared transformers that run upstream work on the io scheduler and deliver to the Android main
 * thread.
 */
public class RxSchedulers {

    /**
     * Apply with compose() so the whole chain subscribes off the main thread.
     */
    public static <T> FlowableTransformer<T, T> flowableSchedulers() {
        return (FlowableTransformer<T, T>) flowable -> applyFlowableSchedulers(flowable);
    }

    public static <T> ObservableTransformer<T, T> observableSchedulers() {
        return (ObservableTransformer<T, T>) observable -> applyObservableSchedulers(observable);
    }

    private static Publisher applyFlowableSchedulers(Flowable flowable) {
        return flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyObservableSchedulers(Observable observable) {
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
