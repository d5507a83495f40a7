package app.rx.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * 主线程检查守卫类。
 */
object MainThreadGuard {

    /**
     * 检查当前线程是否为主线程。
     *
     * @param observer RxJava 的观察者，用于在检查失败时发送错误。
     * @return 当前线程是否为主线程。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The observer must receive a disposable via onSubscribe before any terminal event, as
            // the Observer contract requires.
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }

}
