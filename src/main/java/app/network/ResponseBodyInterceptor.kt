package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class ResponseBodyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: String = request.url.toString()
        var response = chain.proceed(request)
        val responseBody = response.body
        if (responseBody != null) {
            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            // The whole body is buffered, so the source still holds every byte when later
            // interceptors or the caller read the response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer
            if ("gzip".equals(response.headers.get("Content-Encoding"), ignoreCase = true)) {
                // The clone is decompressed, so the buffered bytes stay gzip-encoded for
                // downstream readers.
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }
            val contentType = responseBody.contentType()
            // Without a charset in Content-Type, UTF-8 is assumed.
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Content-length -1 (unknown) still reaches handleBody; only an explicit zero length
            // skips it.
            if (contentLength != 0L) {
                // Reading from a clone leaves the shared buffer unconsumed.
                val result: String = buffer.clone().readString(charset)
                response = handleBody(response, url, result)
            }
        }
        return response
    }

    /**
     * 응답 바디 처리
     */
    abstract fun handleBody(response: Response, url: String, body: String): Response
}
