package cookies

import android.os.Build
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import pl.obsalix.news.ObsalixNewsApplication
import java.util.Locale
import java.util.concurrent.TimeUnit

object HttpClientFactory {

    var client: OkHttpClient? = null
    var noRedirectClient : OkHttpClient? = null

    val instance: OkHttpClient get() = client ?: createClient(false).also { client = it }

    val redirectlessInstance: OkHttpClient get() = noRedirectClient ?: createClient(true).also { noRedirectClient = it }

    /**
     * Must be assigned before createClient, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appCtx : ObsalixNewsApplication

    private val sharedCookieJar by lazy { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appCtx)) }

    private val sharedCache by lazy { Cache(appCtx.cacheDir, 31457280L) }

    fun createClient(isNoRedirect: Boolean): OkHttpClient {

        // Each call builds a new client on the shared cookie jar and cache (31457280 bytes, 30 MiB);
        // client and noRedirectClient are not assigned here.
        var okHttpClient = OkHttpClient.Builder().apply {
            readTimeout(6, TimeUnit.SECONDS)
            connectTimeout(6, TimeUnit.SECONDS)

            cookieJar(sharedCookieJar)
            cache(sharedCache)

            addInterceptor(UserAgentInterceptor().also {
                it.userAgent = ("pl.obsalix.news 4.3.37 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${Build.BRAND}; ${Build.DEVICE}; ${Locale.getDefault().language})")
            })

            // With news.backend set (a backend on this machine), a request to another host, such as
            // the whois lookup's absolute URL, goes to that backend with its own path.
            System.getProperty("news.backend")?.toHttpUrl()?.let { backend ->
                addInterceptor { chain ->
                    val url = chain.request().url
                    chain.proceed(if (url.host == backend.host && url.port == backend.port) chain.request()
                        else chain.request().newBuilder().url(url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()).build())
                }
            }

            // Both plain and TLS redirects are turned off, so 3xx responses reach the caller
            // unfollowed.
            if(isNoRedirect) {
                followRedirects(false)
                followSslRedirects(false)
            }
        }
        return okHttpClient.build()
    }
}
