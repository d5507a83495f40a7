/*
 * Hands the callback page's intent to a WeChat API created with a null app id. Its onResp tells
 * the listener that the answer is done, while incoming requests (onReq) are ignored.
 */
package l8

import android.app.Activity
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Reads WeChat's answer handed to the callback page; the pay result itself is broadcast by
 * pay.WeChatPayHandler.
 */
class WechatPay(private val activity: Activity) {

    fun handleIntent(intent: Intent?, listener: PayFinishListener) {
        val handled = intent != null && WXAPIFactory.createWXAPI(activity, null).handleIntent(intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp?) {
                listener.onPayFinished()
            }
        })
        // When the intent is null or not handled, the listener is told here instead, so the
        // callback page can still close.
        if (!handled) listener.onPayFinished()
    }
}
