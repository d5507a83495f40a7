package app.network

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object BaseUrlResolver {

    private val urlCache: MutableMap<Method, HttpUrl> = ConcurrentHashMap()

    /**
     * 폴백으로 사용할 기본 URL
     */
    val defaultUrl = BaseUrlType.API.url.toHttpUrl()


    /**
     * 메소드에 설정된 [BaseUrl] 값에 해당하는 URL 을 반환한다.
     */
    private fun findUrl(invokeMethod: Method): HttpUrl {
        // Double-checked lookup: the unlocked read is the fast path, and the second read under the
        // lock keeps two threads from resolving the same method twice.
        return urlCache.getOrElse(invokeMethod) {
            synchronized(this) {
                urlCache.getOrElse(invokeMethod) {
                    // A method-level annotation wins over one on the declaring interface; with
                    // neither, the shared default instance is cached.
                    val urlType = invokeMethod.getAnnotation(BaseUrl::class.java)?.value
                        ?: invokeMethod.declaringClass
                            .getAnnotation(BaseUrl::class.java)
                            ?.value
                    // Returning the same defaultUrl object is what lets the interceptor detect "no
                    // annotation" by reference.
                    val urlFinal: HttpUrl = urlType?.let { urlType.url.toHttpUrl() } ?: defaultUrl

                    urlCache[invokeMethod] = urlFinal
                    urlFinal
                }
            }
        }
    }

    /**
     * 메소드에 설정된 [BaseUrl] 값에 해당하는 URL 을 반환한다.
     */
    fun getUrl(method: Method): HttpUrl {
        return findUrl(method)
    }
}
