/*
 * Holds the app's backend clients as process-wide state. init reads the keys, device token and
 * base URL, then builds each Retrofit service through createService, which pairs an Rx call
 * adapter with either a Gson converter or the backend's own converter. The request helpers read
 * those fields, so init must run before any of them. fetchChannelNews and loadChannelPage2 fetch a
 * category feed with a version fallback, while fetchArticle and getNewsByLink fetch an article and
 * chain mapping, error recovery and dispatch onto it.
 */
package news.service

import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse
import android.content.Context
import app.api.NewsApi
import app.api2.ApiClientFactory
import app.api2.ArticleApi
import app.callbacks2.ActionDispatcher
import app.callbacks2.ValueFactory
import app.feed.FeedSource
import app.feed.MainPageRepository
import app.model.AChannelNews as ChannelNews
import app.model.HasDesktopLink
import app.model.AUnknownWebPage as UnknownWebPage
import app.news.embed2.CallbackAdapter as FunctionAdapter
import app.news.embed2.MappingFunction
import app.text.DependencyQuery
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import cookies.HttpClientFactory
import app.sync.ChainFunction as RequestErrorHandler
import io.reactivex.Single
import io.reactivex.internal.operators.single.g_2 as SingleOperation
import kotlin.jvm.internal.Ref.IntRef
import network.toHttpException
import pl.obsalix.news.backend.api.ObsalixContentApiService
import pl.obsalix.news.backend.api.ObsalixQuizApiService
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.converter.factory.ObsalixConverterFactory
import reels.ReelsApi
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import weather.WeatherApi

object ApiClient {
    /**
     * Each service and key below is lateinit and is set only by init; reading one before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var service: ArticleApi

    lateinit var newService: NewsApi

    lateinit var contentApiService: ObsalixContentApiService

    lateinit var quizService: ObsalixQuizApiService

    lateinit var pogodaService: WeatherApi

    lateinit var pushService: ReelsApi

    lateinit var apiKey: String

    lateinit var pogodaApiKey: String

    lateinit var applicationId: String

    lateinit var newApiToken: String

    lateinit var contentApiToken: String

    /**
     * init does not assign appConfig, so reading it while it is unset throws.
     */
    lateinit var appConfig: MainPageRepository

    /**
     * Builds the backend services, all on one base URL: the system property news.backend when it is
     * set (a backend on this machine), else the app's backend host. The keys and the device token
     * the requests carry come from the resources.
     */
    @JvmStatic
    fun init(context: Context) {
        // The system property is taken whenever it is set, even when the resource holds a
        // different URL.
        val endpoint = System.getProperty("news.backend") ?: context.getString(R.string.backendBaseUrl)
        applicationId = context.packageName
        apiKey = context.getString(R.string.articleApiKey)
        pogodaApiKey = context.getString(R.string.weatherApiKey)
        newApiToken = context.getString(R.string.apiDeviceToken)
        // The content API uses the same device token as the news API.
        contentApiToken = newApiToken
        // All six services get the same endpoint and the backend's own converter, since useGson is
        // false for each.
        service = createService(ArticleApi::class.java, endpoint, false)
        newService = createService(NewsApi::class.java, endpoint, false)
        contentApiService = createService(ObsalixContentApiService::class.java, endpoint, false)
        quizService = createService(ObsalixQuizApiService::class.java, endpoint, false)
        pogodaService = createService(WeatherApi::class.java, endpoint, false)
        pushService = createService(ReelsApi::class.java, endpoint, false)
    }

    /** Creates a Retrofit service for the given interface. */
    @JvmStatic
    fun <T> createService(interfaceClass: Class<T>, endpoint: String, useGson: Boolean): T {
        // When useGson is true, Gson handles the bodies; otherwise ObsalixConverterFactory does.
        val converterFactory: Converter.Factory =
            if (useGson)
                getGsonFactory()
            else
                ObsalixConverterFactory()
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so a bad endpoint
        // fails here, during init, and not at the first request. All services share the one
        // HttpClientFactory.instance client.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(endpoint)
                .client(HttpClientFactory.instance)
                .build()
                .create(interfaceClass)
    }

    fun getGsonFactory(): Converter.Factory {
        val gson = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .excludeFieldsWithoutExposeAnnotation()
                .create()

        return GsonConverterFactory.create(gson)
    }

    fun fetchChannelNews(pageNo: Int, pageSize: Int, url: String): SingleOperation {
        // Holds the version in use; FallbackRequest sets it to 1 when it makes the version 1
        // request after an error.
        val attempt = IntRef()
        attempt.element = 2
        // Asks for version 2 of the category and falls back to version 1 on error.
        return ApiClientFactory.buildRequest(
                SingleOperation(
                        newService.getCategoryNews(newApiToken, 2, url, pageNo, pageSize),
                        FunctionAdapter(FallbackRequest(attempt, url, pageNo, pageSize), 25),
                        3
                ),
                "v1/category/v{version}",
                mapOf(
                        "version" to attempt.element.toString(),
                        "categoryUrl" to url,
                        "packNo" to pageNo.toString(),
                        "packSize" to pageSize.toString()),
                ValueFactory(15)
        )
    }

    /**
     * Loads a first page of one entry for the category, maps it through DependencyQuery with mode
     * 2 (kind 1 in CallbackAdapter.apply) and blocks the calling thread until the result arrives.
     */
    fun loadChannelPage2(url: String): HasDesktopLink {
        try {
            val page = fetchChannelNews(1, 1, url)
            val feed = SingleOperation(page, CallbackAdapter(DependencyQuery(url, 2), 1), 0)
                    .blockingGet() as FeedSource
            return ChannelNews(feed, url)
        } catch (e: Exception) {
            // Only an error that converts to an HTTP 404 becomes an UnknownWebPage; a null
            // conversion or any other code rethrows the original exception, so a 500, for example,
            // reaches the caller.
            val httpE = e.toHttpException()
            if (httpE == null || httpE.code() != 404)
                throw e
            return UnknownWebPage(url)
        }
    }

    /** A page of the news of a category, given by its url. */
    fun getCategoryNews(packNo: Int, packSize: Int, categoryUrl: String): Single<ACategoryNewsEntriesListResponse> =
        newService.getCategoryNews(newApiToken, 2, categoryUrl, packNo, packSize)

    /** The article of a link in its older form (articleSg), or an unknown page for it. */
    @Suppress("UNCHECKED_CAST")
    fun getNewsByLink(link: String): uf.a0_2 = object : uf.a0_2() {
        // Calls fetchArticle inside subscribeActual, so each subscriber gets its own newly built
        // request chain.
        override fun subscribeActual(observer: io.reactivex.SingleObserver<in Any?>) = (fetchArticle(link) as Single<Any?>).subscribe(observer)
    }

    /**
     * Chains four stages, each wrapping the one before: the raw getObject request with the article
     * key, mapping through DependencyQuery mode 3 (kind 4 in CallbackAdapter.apply), error
     * recovery, and an ActionDispatcher step.
     */
    fun fetchArticle(url: String): Single<*> {
        val request = service.getObject(apiKey, url)
        val mapped = SingleOperation(request, CallbackAdapter(DependencyQuery(url, 3), 4), 0)
        val args = mapOf("url" to url)
        // RouteFactory mode 1 builds an UnknownWebPage for the url. The lambda casts
        // MappingFunction(1)'s result to Boolean, so a non-Boolean result throws
        // ClassCastException.
        val errorHandler = RequestErrorHandler(RouteFactory(url, 1), { MappingFunction(1)(it) as Boolean }, "articleSg/v7/getObject", args)
        val recovered = SingleOperation(mapped, FunctionAdapter(errorHandler, 15), 3)
        // Uses the same endpoint path and url map as the error handler.
        val dispatcher = ActionDispatcher("articleSg/v7/getObject", args)
        return SingleOperation(recovered, FunctionAdapter(dispatcher, 16), 1)
    }
}
