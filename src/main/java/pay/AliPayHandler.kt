package pay

import android.content.Context
import android.content.Intent

/**
 * Parses the resultStatus extra as an Int and broadcasts 6001 when it equals 9000, otherwise 6002.
 */
class AliPayHandler(mContext: Context) : PayHandler(mContext) {
    override fun handleIntent(intent: Intent) {
        val payResult = intent.getStringExtra("resultStatus")
        // A missing extra throws NullPointerException through !!; non-numeric text throws
        // NumberFormatException.
        notifyResult(Integer.parseInt(payResult!!))
    }

    private fun notifyResult(resultCode: Int) {
        val result: Int
        result = when (resultCode) {
            9000 -> 6001
            else -> 6002
        }

        sendResult(result)
    }
}
