/*
 * Writes the URL and body text handed in by ResponseBodyInterceptor to the debug log, and returns
 * the response unchanged.
 */
package app.network

import android.util.Log
import okhttp3.Response

/**
 * Logs each answer body of the app's server.
 */
class ResponseInterceptor : ResponseBodyInterceptor() {

    override fun handleBody(response: Response, url: String, body: String): Response {
        Log.d("ResponseInterceptor", "$url <- $body")
        return response
    }
}
