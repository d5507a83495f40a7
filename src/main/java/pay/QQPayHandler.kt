/*
 * Hands an incoming Intent to the QQ open-pay API, which calls back onOpenResponse on this object.
 * That callback maps the response to a 6001 or 6002 broadcast and then closes the hosting
 * Activity.
 */
package pay

import android.content.Context
import android.content.Intent
import com.tencent.mobileqq.openpay.api.IOpenApiListener
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.base.BaseResponse
import com.tencent.mobileqq.openpay.data.pay.PayResponse

class QQPayHandler(private val mContext: Context)
    : PayHandler(mContext), IOpenApiListener {
    override fun handleIntent(intent: Intent) {
        val api = OpenApiFactory.getInstance(mContext, "YOUR_QQ_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onOpenResponse(response: BaseResponse?) {
        // A null response and any non-PayResponse both count as failure, so only a successful
        // PayResponse sends 6001.
        if (response == null) {
            sendResult(6002)
        } else {
            if (response is PayResponse) {
                if (response.isSuccess) {
                    sendResult(6001)
                } else {
                    sendResult(6002)
                }
            } else {
                sendResult(6002)
            }
        }

        // Runs after every branch, so the Activity closes whatever the outcome.
        finishIfActivity()
    }
}
