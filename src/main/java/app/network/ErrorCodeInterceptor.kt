package app.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.common.network.broadcast.CustomHttpCodeReceiver
import okhttp3.Response
import org.json.JSONObject

class ErrorCodeInterceptor : ResponseBodyInterceptor() {

    /**
     * Only these two codes trigger a broadcast to CustomHttpCodeReceiver.
     */
    private val errorCodes = arrayOf(1001, 1005)

    /**
     * 응답 바디 처리
     */
    override fun handleBody(
        response: Response,
        url: String,
        body: String,
    ): Response {
        // Errors here are only logged, and the original response is always returned unchanged.
        try {
            val json = JSONObject(body)
            // The code is read either from a top-level "code" field or from a nested "message"
            // object; a missing nested field becomes 0 or an empty string.
            val parseJson = try {
                when {
                    json.has("code") -> json.getInt("code") to json.getString("message")
                    json.has("message") -> {
                        val msg = json.getJSONObject("message")
                        (if (msg.has("code")) msg.getInt("code") else 0) to (if (msg.has("message")) msg.getString("message") else "")
                    }
                    else -> {
                        println("please check response data ... maybe somesthing was error...")
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: (0 to "")

            if (errorCodes.contains(parseJson.first)) {
                val intent = Intent().also {
                    it.action = CustomHttpCodeReceiver::class.qualifiedName!!
                    it.setClassName(
                        LineWebtoonApplication.getContext(),
                        CustomHttpCodeReceiver::class.qualifiedName!!
                    )
                    it.putExtra("code", parseJson.first)
                    it.putExtra("message", parseJson.second)
                }
                LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
