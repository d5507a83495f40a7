/*
 * Java calls handle as a static method from any thread, because the toast is always posted to the
 * main looper.
 */
package message

import android.os.Handler
import android.os.Looper
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.base.bean.RxBaseMessage
import com.naver.linewebtoon.common.util.ToastUtils

/**
 * Shows what the server says about a request that it did not answer with success (code 200):
 * its message text, as a toast.
 */
object ResponseMessageHandler {

    @JvmStatic
    fun handle(message: RxBaseMessage<*>?) {
        val text = message?.message
        // A null message, code 200 or an empty text shows nothing, so a failure without text stays
        // silent.
        if (message == null || message.code == 200 || text.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post {
            ToastUtils.show(LineWebtoonApplication.getContext(), text)
        }
    }
}
