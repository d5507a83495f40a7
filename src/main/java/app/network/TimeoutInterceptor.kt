package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.AsyncTimeout
import retrofit2.Invocation
import java.io.IOException

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var chainTemp = chain
        val request = chainTemp.request()
        val invocation = request.tag(Invocation::class.java)
        if (invocation != null) {
            val setting = TimeoutSettingsCache.getSettings(invocation.method())
            setting.call?.let {
                // The call timeout is changed on the shared Call object, so it also holds for
                // retries and later interceptors.
                val timeout = chainTemp.call().timeout().timeout(it.timeout, it.timeUnit)
                when (timeout) {
                    // 이미 시작된 타임아웃에 새 값을 적용하기 위해 다시 시작한다.
                    is AsyncTimeout -> {
                        // Leaving and re-entering restarts the timer; the elapsed time so far is
                        // discarded and the new limit runs from now.
                        timeout.exit()
                        timeout.enter()
                    }
                }
            }
            // Each per-chain timeout is applied only when its annotation is present; otherwise the
            // client's value stays.
            setting.connect?.let {
                chainTemp = chainTemp.withConnectTimeout(it.timeout, it.timeUnit)
            }
            setting.read?.let {
                chainTemp = chainTemp.withReadTimeout(it.timeout, it.timeUnit)
            }
            setting.write?.let {
                chainTemp = chainTemp.withWriteTimeout(it.timeout, it.timeUnit)
            }
        }
        // The request from the adjusted chain is sent, since withXxxTimeout returns a new chain.
        return chainTemp.proceed(chainTemp.request())
    }
}
