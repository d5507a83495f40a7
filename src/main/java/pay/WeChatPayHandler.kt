/*
 * Hands an incoming Intent to the WeChat API, which calls back onResp on this object. Pay
 * responses are mapped to a 6001 or 6002 broadcast before the hosting Activity closes.
 */
package pay

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatPayHandler(private val mContext: Context)
    : PayHandler(mContext), IWXAPIEventHandler {

    /**
     * Incoming requests are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only codes -1, -2 and 0 broadcast anything; any other code sends no result.
            when (resp.errCode) {
                -1 -> sendResult(6002)
                -2 -> sendResult(6002)
                0 -> sendResult(6001)
            }
        }

        // Runs even for non-pay response types, which broadcast nothing.
        finishIfActivity()
    }

    override fun handleIntent(intent: Intent) {
        val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }
}
