/*
 * Base for payment handlers: subclasses interpret a result Intent, then report a status through a
 * local broadcast on one fixed pay action.
 */
package pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class PayHandler(
        private val context: Context) {

    abstract fun handleIntent(intent: Intent)

    // status is 6001 on success and 6002 on failure
    protected fun sendResult(status: Int) {
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        val broadcastManager = LocalBroadcastManager.getInstance(context)

        val intent = Intent("com.naver.linewebtoon.cn.intent.action.pay")
        intent.putExtra("com.naver.linewebtoon.cn.intent.extra.pay.result.status", status)

        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Does nothing unless the constructor's context is an Activity.
     */
    protected fun finishIfActivity() {
        if (context is Activity) context.finish()
    }
}
