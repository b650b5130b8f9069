/*
 * Builds one shared Retrofit service for Twitter oEmbed requests, with RxJava2 call adapting and
 * Gson decoding of JSON responses.
 */
package app.oembed.network

import app.services.TwitterOembedApi
import com.google.gson.GsonBuilder
import cookies.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object TwitterEmbedApi {
    /**
     * Created on first access to the object; the news.backend system property, when set, replaces
     * the default base URL.
     */
    val service: TwitterOembedApi = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .create()
            )
        )
        .baseUrl(System.getProperty("news.backend") ?: "https://publish.twitter.com/")
        .client(HttpClientFactory.instance)
        .build()
        .create(TwitterOembedApi::class.java)
}
