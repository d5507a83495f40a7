package app.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * 메소드 또는 클래스에 붙은 @BaseUrl 어노테이션에 지정된 베이스 URL 로 요청 URL 을 바꿔준다.
 */
class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url = request.url
        // Requests not built by Retrofit carry no Invocation tag and keep their URL unchanged.
        val invocation = request.tag(Invocation::class.java)
        if (invocation != null) {
            val baseUrl = BaseUrlResolver.getUrl(invocation.method())
            // 어노테이션이 없으면 기본 URL 인스턴스가 그대로 반환되므로 참조로 비교한다.
            if (baseUrl !== BaseUrlResolver.defaultUrl) {
                url = url.newBuilder()
                    .scheme(baseUrl.scheme)
                    .host(baseUrl.host)
                    .port(baseUrl.port)
                    .encodedPath(baseUrl.encodedPath + url.encodedPath.replaceFirst("/", ""))
                    .build()
            }
        }
        val newRequest = request.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
