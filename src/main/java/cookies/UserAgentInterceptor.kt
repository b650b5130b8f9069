package cookies

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's own User-Agent with every request.
 */
class UserAgentInterceptor : Interceptor {
    var userAgent: String = ""

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
